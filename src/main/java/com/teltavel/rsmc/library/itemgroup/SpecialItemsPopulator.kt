/*
 * Appends the itemStack of every entry in ItemVariants.allItems flagged showInTab to the given
 * list, keeping allItems order.
 */
package com.teltavel.rsmc.library.itemgroup

import com.teltavel.rsmc.item.plugin.variant.ItemVariants
import net.minecraft.core.NonNullList
import net.minecraft.world.item.ItemStack

internal object SpecialItemsPopulator : (NonNullList<ItemStack>) -> Unit {
    override fun invoke(items: NonNullList<ItemStack>) {
        ItemVariants.allItems.forEach {
            // Entries with showInTab false are skipped; existing list contents are kept, never
            // cleared.
            if (!it.showInTab) return@forEach
            items.add(it.itemStack)
        }
    }
}
