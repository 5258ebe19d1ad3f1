/*
 * Lays out a bank menu's slots in rows of nine, 18 pixels apart: the bank first, then the player's
 * main inventory, then the hotbar.
 */
package com.teltavel.rsmc.container.bank

import com.teltavel.rsmc.library.container.ContainerLibrary
import net.minecraft.world.Container
import net.minecraft.world.entity.player.Inventory
import net.minecraft.world.entity.player.Player
import net.minecraft.world.inventory.AbstractContainerMenu
import net.minecraft.world.inventory.Slot

/**
 * A player's bank (rows of nine slots) above their inventory and hotbar.
 */
class ContainerBank(windowId: Int, inventory: Inventory, bank: Container) :
    AbstractContainerMenu(ContainerLibrary.bank, windowId) {

    init {
        for (i in 0 until bank.containerSize) addSlot(Slot(bank, i, 8 + i % 9 * 18, 18 + i / 9 * 18))
        // For a 54-slot bank there are 6 rows, so the inventory starts at y 32 + 6 * 18 = 140 and
        // the hotbar at 140 + 58 = 198.
        val top = 32 + bank.containerSize / 9 * 18
        for (i in 9 until 36) addSlot(Slot(inventory, i, 8 + i % 9 * 18, top + (i / 9 - 1) * 18))
        for (i in 0 until 9) addSlot(Slot(inventory, i, 8 + i * 18, top + 58))
    }

    override fun stillValid(player: Player) = true
}
