// Stand-in of the game (Minecraft/Forge/Mojang library) for building and running the mod outside it.
package net.minecraftforge.common.extensions

import net.minecraft.network.FriendlyByteBuf
import net.minecraft.world.entity.player.Inventory
import net.minecraft.world.inventory.AbstractContainerMenu
import net.minecraft.world.inventory.MenuType

interface IForgeMenuType {
    companion object {
        @JvmStatic
        fun <T : AbstractContainerMenu> create(factory: (Int, Inventory, FriendlyByteBuf) -> T) =
            MenuType { windowId, inventory -> factory(windowId, inventory, FriendlyByteBuf()) }
    }
}
