/*
 * Supplies the ItemStack built by stack() from the unstrung common-wood longbow in ItemLibrary, on
 * every invocation.
 */
package com.teltavel.rsmc.library.itemgroup

import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.world.item.ItemStack

internal object FletchingItemSupplier : () -> ItemStack {
    override fun invoke() = ItemLibrary.wood.common.longbow.unstrung.stack()
}
