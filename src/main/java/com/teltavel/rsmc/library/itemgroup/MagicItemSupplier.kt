/*
 * Supplies the ItemStack built by stack() from ItemLibrary.bonecrusher, anew on every invocation
 * of this function object.
 */
package com.teltavel.rsmc.library.itemgroup

import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.world.item.ItemStack

internal object MagicItemSupplier : () -> ItemStack {
    override fun invoke() = ItemLibrary.bonecrusher.stack()
}
