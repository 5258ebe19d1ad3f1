package com.teltavel.rsmc.item

import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack

/**
 * An item that changes a stack of itself as a player picks it up. An empty result means the stack
 * was taken in whole.
 */
interface PickupHandler {
    fun transformItem(stack: ItemStack, player: Player): ItemStack
}

val Item.pickupHandler: PickupHandler?
    get() = this as? PickupHandler
