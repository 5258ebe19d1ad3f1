package com.teltavel.rsmc.item

import net.minecraft.world.item.ItemStack

/**
 * An item whose stacks find their equipment details under a key of their own, not under the
 * item's registry name.
 */
interface DetailsKeyItem {
    fun getDetailsKey(stack: ItemStack): String
}
