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

    /**
     * Only appends the slot, whereas the game also sets the slot's menu index and tracks its last
     * item for syncing.
     */
    protected fun addSlot(slot: Slot) = slot.also { slots.add(it) }

    abstract fun stillValid(player: Player): Boolean
}

class Slot(val container: Container, private val slot: Int, val x: Int, val y: Int) {
    val item: ItemStack get() = container.getItem(slot)
}

class MenuType<T : AbstractContainerMenu>(private val factory: (Int, Inventory) -> T) : IForgeRegistryEntry<MenuType<*>> {
    override var registryName: ResourceLocation? = null

    fun create(containerId: Int, inventory: Inventory): T = factory(containerId, inventory)
}
