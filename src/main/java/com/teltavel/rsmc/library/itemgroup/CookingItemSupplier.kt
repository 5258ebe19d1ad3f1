/*
 * Supplies the ItemStack built by stack() from the cooked anchovies entry of ItemLibrary.fish, on
 * every invocation.
 */
package com.teltavel.rsmc.library.itemgroup

import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.world.item.ItemStack

internal object CookingItemSupplier : () -> ItemStack {
    override fun invoke() = ItemLibrary.fish.anchovies.cooked.stack()
}
