// Stand-in of the game (Minecraft/Forge/Mojang library) for building and running the mod outside it.
package net.minecraft.world.entity.player

import net.minecraft.core.NonNullList
import net.minecraft.network.chat.Component
import net.minecraft.world.Container
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.EquipmentSlot
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.inventory.AbstractContainerMenu
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level
import java.util.UUID

open class Player(level: Level) : LivingEntity(EntityType.PLAYER, level) {
    val inventory = Inventory(this)
    val messages = mutableListOf<Component>()
    var containerMenu: AbstractContainerMenu? = null

    override fun m_6844_(slot: EquipmentSlot): ItemStack = when (slot.type) {
        EquipmentSlot.Type.HAND -> if (slot == EquipmentSlot.MAINHAND) inventory.items[inventory.selected] else inventory.offhand[0]
        EquipmentSlot.Type.ARMOR -> inventory.armor[slot.index]
    }

    override fun m_8061_(slot: EquipmentSlot, stack: ItemStack) {
        when (slot.type) {
            EquipmentSlot.Type.HAND -> if (slot == EquipmentSlot.MAINHAND) inventory.items[inventory.selected] = stack else inventory.offhand[0] = stack
            EquipmentSlot.Type.ARMOR -> inventory.armor[slot.index] = stack
        }
    }

    /**
     * Stores the message in messages rather than showing it; m_5661_ does the same and ignores
     * actionBar.
     */
    override fun sendMessage(message: Component, sender: UUID) {
        messages.add(message)
    }

    fun m_5661_(message: Component, actionBar: Boolean) {
        messages.add(message)
    }
}

class Inventory(val player: Player) : Container {
    @JvmField val items: NonNullList<ItemStack> = NonNullList.withSize(36, ItemStack.EMPTY)
    @JvmField val armor: NonNullList<ItemStack> = NonNullList.withSize(4, ItemStack.EMPTY)
    @JvmField val offhand: NonNullList<ItemStack> = NonNullList.withSize(1, ItemStack.EMPTY)
    var selected = 0

    /**
     * Indexes of 41 or more fail in the offhand list, whereas the game's Inventory returns EMPTY
     * for them and ignores writes.
     */
    private fun slot(index: Int): Pair<NonNullList<ItemStack>, Int> = when {
        index < items.size -> items to index
        index < items.size + armor.size -> armor to index - items.size
        else -> offhand to index - items.size - armor.size
    }

    override val containerSize get() = items.size + armor.size + offhand.size

    override fun getItem(index: Int): ItemStack = slot(index).let { (list, i) -> list[i] }

    override fun setItem(index: Int, stack: ItemStack) {
        slot(index).let { (list, i) -> list[i] = stack }
    }
}
