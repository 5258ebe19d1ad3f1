/*
 * Supplies the ItemStack built by stack() from the diamond bulwark entry of ItemLibrary.gem, on
 * every invocation.
 */
package com.teltavel.rsmc.library.itemgroup

import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.world.item.ItemStack

internal object MagicArmorItemSupplier : () -> ItemStack {
    override fun invoke() = ItemLibrary.gem.diamond.bulwark.stack()
}
