/*
 * Supplies the ItemStack built by stack() from the bronze bar entry of ItemLibrary.metal, on each
 * invocation.
 */
package com.teltavel.rsmc.library.itemgroup

import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.world.item.ItemStack

internal object SmithingItemSupplier : () -> ItemStack {
    override fun invoke() = ItemLibrary.metal.bronze.bar.stack()
}
