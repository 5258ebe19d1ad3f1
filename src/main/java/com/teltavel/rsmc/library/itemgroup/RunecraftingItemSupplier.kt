/*
 * Supplies the ItemStack built by stack() from ItemLibrary.runeEssence, anew on every invocation
 * of this function object.
 */
package com.teltavel.rsmc.library.itemgroup

import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.world.item.ItemStack

internal object RunecraftingItemSupplier : () -> ItemStack {
    override fun invoke() = ItemLibrary.runeEssence.stack()
}
