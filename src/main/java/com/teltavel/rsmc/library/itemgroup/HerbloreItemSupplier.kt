/*
 * Supplies the ItemStack built by stack() from the harvested guam entry of ItemLibrary.herb, on
 * every invocation.
 */
package com.teltavel.rsmc.library.itemgroup

import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.world.item.ItemStack

internal object HerbloreItemSupplier : () -> ItemStack {
    override fun invoke() = ItemLibrary.herb.guam.harvest.stack()
}
