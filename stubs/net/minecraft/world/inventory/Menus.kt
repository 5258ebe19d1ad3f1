// Stand-in of the game (Minecraft/Forge/Mojang library) for building and running the mod outside it.
package net.minecraft.world.inventory

import net.minecraft.core.NonNullList
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.Container
import net.minecraft.world.entity.player.Inventory
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack
import net.minecraftforge.registries.IForgeRegistryEntry

/** The server side of an open container screen: its slots, of one menu type. */
abstract class AbstractContainerMenu(val menuType: MenuType<*>?, @JvmField val containerId: Int) {
    val slots: NonNullList<Slot> = NonNullList.create()

    protected fun addSlot(slot: Slot) = slot.also { slots.add(it) }

    abstract fun stillValid(player: Player): Boolean

    /** Shift-click: moves the stack out of slot [index]; returns what was there, or empty when nothing moved. */
    open fun quickMoveStack(player: Player, index: Int): ItemStack = ItemStack.EMPTY

    /**
     * Moves [stack] into the slots from [start] until [end] (backwards when [reverse]): first onto stacks of the
     * same item, then into empty slots. True when any of it moved.
     */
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

/** One slot of a container, shown at (x, y) in a menu. */
class Slot(val container: Container, private val slot: Int, val x: Int, val y: Int) {
    val item: ItemStack get() = container.getItem(slot)

    fun hasItem() = !item.isEmpty

    fun set(stack: ItemStack) {
        container.setItem(slot, stack)
        setChanged()
    }

    fun setChanged() = container.setChanged()
}

/** Makes the menus of one kind, named in the menu registry. */
class MenuType<T : AbstractContainerMenu>(private val factory: (Int, Inventory) -> T) : IForgeRegistryEntry<MenuType<*>> {
    override var registryName: ResourceLocation? = null

    fun create(containerId: Int, inventory: Inventory): T = factory(containerId, inventory)
}
