/*
 * Opens the bank screen by building a ContainerBank around the player's own rsmc bank data. The
 * object holds no state, so this single instance serves every player; BlockBank passes it when
 * opening the screen. The title comes from the bank item in ItemLibrary.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.container.bank.ContainerBank
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.network.chat.Component
import net.minecraft.world.MenuProvider
import net.minecraft.world.entity.player.Inventory
import net.minecraft.world.entity.player.Player
import net.minecraft.world.inventory.AbstractContainerMenu

internal object BankContainerProvider : MenuProvider {
    override fun m_7208_(windowId: Int, inventory: Inventory, player: Player): AbstractContainerMenu {
        return ContainerBank(windowId, inventory, player.rsmc.bank)
    }

    override fun m_5446_(): Component = ItemLibrary.bank.m_49954_()
}
