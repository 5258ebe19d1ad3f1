/*
 * Supplies the ItemStack built by stack() from the strung magic-wood shortbow in ItemLibrary, on
 * every invocation.
 */
package com.teltavel.rsmc.library.itemgroup

import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.world.item.ItemStack

internal object RangedWeaponsItemSupplier : () -> ItemStack {
    override fun invoke() = ItemLibrary.wood.magic.shortbow.strung.stack()
}
