// Stand-in of the game (Minecraft/Forge/Mojang library) for building and running the mod outside it.
package net.minecraftforge.network

import net.minecraft.core.BlockPos
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.MenuProvider

object NetworkHooks {
    private var containerCounter = 0

    @JvmStatic
    fun openGui(player: ServerPlayer, provider: MenuProvider, pos: BlockPos) {
        containerCounter = containerCounter % 100 + 1
        player.containerMenu = provider.m_7208_(containerCounter, player.inventory, player)
    }
}
