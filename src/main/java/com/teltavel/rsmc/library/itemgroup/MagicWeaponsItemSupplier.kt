/*
 * Supplies the staff ItemStack that ItemLibrary.elementalStaff.getItem yields for common wood
 * paired with air rune, each call.
 */
package com.teltavel.rsmc.library.itemgroup

import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.world.item.ItemStack

internal object MagicWeaponsItemSupplier : () -> ItemStack {
    override fun invoke() = ItemLibrary.elementalStaff.getItem(
        ItemLibrary.wood.common,
        ItemLibrary.rune.air
    )
}
