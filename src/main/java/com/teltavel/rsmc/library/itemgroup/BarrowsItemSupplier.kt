/*
 * Supplies the ItemStack built by stack() from ItemLibrary.barrows.ancientBar, freshly on each
 * call as a no-argument function.
 */
package com.teltavel.rsmc.library.itemgroup

import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.world.item.ItemStack

internal object BarrowsItemSupplier : () -> ItemStack {
    override fun invoke() = ItemLibrary.barrows.ancientBar.stack()
}
