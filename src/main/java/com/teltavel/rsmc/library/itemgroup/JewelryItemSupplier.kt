/*
 * Supplies the amulet ItemStack that ItemLibrary.jewelry.amulet.getItem yields for the gold and
 * diamond pairing, on every invocation.
 */
package com.teltavel.rsmc.library.itemgroup

import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.world.item.ItemStack

internal object JewelryItemSupplier : () -> ItemStack {
    override fun invoke() = ItemLibrary.jewelry.amulet.getItem(
        ItemLibrary.crafting.gold,
        ItemLibrary.gem.diamond
    )
}
