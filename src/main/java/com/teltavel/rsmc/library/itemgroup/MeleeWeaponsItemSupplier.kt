/*
 * Supplies the ItemStack built by stack() from the rune sword entry of ItemLibrary.metal, on every
 * invocation.
 */
package com.teltavel.rsmc.library.itemgroup

import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.world.item.ItemStack

internal object MeleeWeaponsItemSupplier : () -> ItemStack {
    override fun invoke() = ItemLibrary.metal.rune.sword.stack()
}
