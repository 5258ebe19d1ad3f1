// Stand-in of the game (Minecraft/Forge/Mojang library) for building and running the mod outside it.
package net.minecraft.world.item.context

import net.minecraft.core.BlockPos
import net.minecraft.world.InteractionHand
import net.minecraft.world.entity.player.Player
import net.minecraft.world.level.Level

open class UseOnContext(val level: Level, val player: Player?, val hand: InteractionHand, val clickedPos: BlockPos) {
    fun m_7074_() = player?.yRot ?: 0f
}

class BlockPlaceContext(level: Level, player: Player?, hand: InteractionHand, clickedPos: BlockPos) : UseOnContext(level, player, hand, clickedPos)
