package com.teltavel.rsmc.library.container

import com.teltavel.rsmc.container.bank.ContainerBank
import com.teltavel.rsmc.data.RSMCEntityData
import com.teltavel.rsmc.getValue
import com.teltavel.rsmc.util.deferred
import net.minecraft.world.SimpleContainer
import net.minecraft.world.inventory.MenuType
import net.minecraftforge.common.extensions.IForgeMenuType
import net.minecraftforge.eventbus.api.IEventBus
import net.minecraftforge.registries.ForgeRegistries

object ContainerLibrary {
    private val MENUS = ForgeRegistries.CONTAINERS.deferred()

    /** On the client the bank is an empty copy that the server fills; the bank's position is skipped. */
    val bank: MenuType<ContainerBank> by MENUS.register("bank") {
        IForgeMenuType.create { windowId, inventory, data ->
            data.readBlockPos()
            ContainerBank(windowId, inventory, SimpleContainer(RSMCEntityData.BANK_SIZE))
        }
    }

    fun register(bus: IEventBus) = MENUS.register(bus)
}
