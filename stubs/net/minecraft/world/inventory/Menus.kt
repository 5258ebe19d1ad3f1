// Stand-in of the game (Minecraft/Forge/Mojang library) for building and running the mod outside it.
package net.minecraft.world.inventory

import net.minecraft.core.NonNullList
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.Container
import net.minecraft.world.entity.player.Inventory
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack
import net.minecraftforge.registries.IForgeRegistryEntry

abstract class AbstractContainerMenu(val menuType: MenuType<*>?, @JvmField val containerId: Int) {
    val slots: NonNullList<Slot> = NonNullList.create()

    protected fun addSlot(slot: Slot) = slot.also { slots.add(it) }

    abstract fun stillValid(player: Player): Boolean

    open fun quickMoveStack(player: Player, index: Int): ItemStack = ItemStack.EMPTY

    protected fun moveItemStackTo(stack: ItemStack, start: Int, end: Int, reverse: Boolean): Boolean {
        val order = if (reverse) (start until end).reversed() else (start until end)
        var moved = false
        for (slot in order.map { slots[it] }) {
            val held = slot.item
            val added = minOf(stack.count, held.maxStackSize - held.count)
            if (!held.isEmpty && ItemStack.m_150942_(held, stack) && added > 0) {
                held.grow(added)
                stack.shrink(added)
                slot.setChanged()
                moved = true
            }
        }
        for (slot in order.map { slots[it] }) {
            if (stack.isEmpty) break
            if (!slot.hasItem()) {
                slot.set(stack.split(stack.maxStackSize))
                moved = true
            }
        }
        return moved
    }
}

class Slot(val container: Container, private val slot: Int, val x: Int, val y: Int) {
    val item: ItemStack get() = container.getItem(slot)

    fun hasItem() = !item.isEmpty

    fun set(stack: ItemStack) {
        container.setItem(slot, stack)
        setChanged()
    }

    fun setChanged() = container.setChanged()
}

class MenuType<T : AbstractContainerMenu>(private val factory: (Int, Inventory) -> T) : IForgeRegistryEntry<MenuType<*>> {
    override var registryName: ResourceLocation? = null

    fun create(containerId: Int, inventory: Inventory): T = factory(containerId, inventory)
}
