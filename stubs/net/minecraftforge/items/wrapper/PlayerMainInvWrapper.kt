// Stand-in of the game (Minecraft/Forge/Mojang library) for building and running the mod outside it.
package net.minecraftforge.items.wrapper

import net.minecraft.world.entity.player.Inventory
import net.minecraft.world.item.ItemStack

/**
 * In this stub each slot holds up to the stack's own maximum, and an insert never calls setChanged
 * on the inventory, unlike Forge's wrapper.
 */
class PlayerMainInvWrapper(private val inventory: Inventory) {
    val slots: Int
        get() = inventory.items.size

    fun getStackInSlot(slot: Int): ItemStack = inventory.items[slot]

    fun isItemValid(slot: Int, stack: ItemStack) = true

    fun insertItem(slot: Int, stack: ItemStack, simulate: Boolean): ItemStack {
        if (stack.isEmpty) return ItemStack.EMPTY
        val existing = getStackInSlot(slot)
        if (!existing.isEmpty && (existing.item != stack.item || existing.tag != stack.tag)) return stack
        val moved = minOf(stack.maxStackSize - (if (existing.isEmpty) 0 else existing.count), stack.count)
        if (moved <= 0) return stack
        if (!simulate) {
            if (existing.isEmpty) inventory.items[slot] = stack.copy().also { it.count = moved } else existing.count += moved
        }
        return if (moved == stack.count) ItemStack.EMPTY else stack.copy().also { it.count = stack.count - moved }
    }
}
