// Stand-in of the game (Minecraft/Forge/Mojang library) for building and running the mod outside it.
package net.minecraft.world

import net.minecraft.network.chat.Component
import net.minecraft.world.entity.player.Inventory
import net.minecraft.world.entity.player.Player
import net.minecraft.world.inventory.AbstractContainerMenu
import net.minecraft.world.item.ItemStack

interface Container {
    val containerSize: Int
    fun getItem(index: Int): ItemStack
    fun setItem(index: Int, stack: ItemStack)
}

class SimpleContainer(override val containerSize: Int) : Container {
    private val items = MutableList(containerSize) { ItemStack.EMPTY }

    override fun getItem(index: Int) = items[index]
    /**
     * Stores the stack as given, whereas the game's SimpleContainer also caps its count and marks
     * itself changed.
     */
    override fun setItem(index: Int, stack: ItemStack) { items[index] = stack }
}

enum class InteractionHand { MAIN_HAND, OFF_HAND }

enum class InteractionResult { SUCCESS, CONSUME, PASS, FAIL }

interface MenuProvider {
    fun m_7208_(containerId: Int, inventory: Inventory, player: Player): AbstractContainerMenu?
    fun m_5446_(): Component
}
