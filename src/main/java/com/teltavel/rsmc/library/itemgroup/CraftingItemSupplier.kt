/*
 * Supplies the ItemStack built by stack() from the common leather hide in ItemLibrary, on every
 * invocation.
 */
package com.teltavel.rsmc.library.itemgroup

import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.world.item.ItemStack

internal object CraftingItemSupplier : () -> ItemStack {
    override fun invoke() = ItemLibrary.leather.common.hide.stack()
}
