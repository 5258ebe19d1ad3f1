/*
 * Supplies the ItemStack built by stack() from the black leather buckler in ItemLibrary, on every
 * invocation.
 */
package com.teltavel.rsmc.library.itemgroup

import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.world.item.ItemStack

internal object RangedArmorItemSupplier : () -> ItemStack {
    override fun invoke() = ItemLibrary.leather.black.buckler.stack()
}
