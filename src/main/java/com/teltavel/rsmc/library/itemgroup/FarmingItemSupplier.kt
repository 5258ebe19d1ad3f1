/*
 * Supplies the ItemStack built by stack() from the harvested apple entry of ItemLibrary.fruit, on
 * every invocation.
 */
package com.teltavel.rsmc.library.itemgroup

import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.world.item.ItemStack

internal object FarmingItemSupplier : () -> ItemStack {
    override fun invoke() = ItemLibrary.fruit.apple.harvest.stack()
}
