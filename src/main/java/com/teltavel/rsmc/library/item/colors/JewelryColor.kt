package com.teltavel.rsmc.library.item.colors

import com.teltavel.rsmc.item.ItemJewelry
import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.world.item.ItemStack

/**
 * The colours of a jewellery stack: tint index 1 is its metal, 2 its gem, anything else white.
 */
object JewelryColor : (ItemStack, Int) -> Int {
    override fun invoke(stack: ItemStack, index: Int): Int {
        val tag = stack.tag
        return when (index) {
            1 -> ItemLibrary.crafting.firstOrNull { it.materialName == tag?.getString(ItemJewelry.METAL) }?.color
            2 -> ItemLibrary.gem.firstOrNull { it.materialName == tag?.getString(ItemJewelry.GEM) }?.color
            else -> null
        } ?: 0xFFFFFF
    }
}
