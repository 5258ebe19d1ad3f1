package com.teltavel.rsmc.item

import com.teltavel.rsmc.library.kit.RuneItemKit
import com.teltavel.rsmc.library.kit.WoodItemKit
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack

/**
 * A staff: one item for every wood, which its stacks name in their tag.
 */
open class ItemStaff(props: Item.Properties) : Item(props), DetailsKeyItem {
    fun getItem(wood: WoodItemKit): ItemStack = stack().apply { orCreateTag.putString(WOOD, wood.materialName) }

    override fun getDetailsKey(stack: ItemStack) = "staff.${stack.tag?.getString(WOOD)}"

    companion object {
        const val WOOD = "wood"
    }
}

/**
 * A staff bound to the element of a rune.
 */
class ItemElementalStaff(props: Item.Properties) : ItemStaff(props) {
    fun getItem(wood: WoodItemKit, rune: RuneItemKit): ItemStack =
        getItem(wood).apply { orCreateTag.putString("rune", rune.materialName) }
}
