/*
 * Makes an invisible passage block that, inside the abyss, moves any player who uses it with the
 * main hand straight to the abyss spawn location. It needs no skill check or cooldown. Off-hand
 * use is consumed without effect, and outside the abyss use falls through to the base Block
 * behaviour. The remaining overrides return fixed values.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.plugins.builtin.barrows.isAbyss
import com.teltavel.rsmc.scripting.setLocationWithAngle
import com.teltavel.rsmc.world.abyss.AbyssData
import net.minecraft.core.BlockPos
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResult
import net.minecraft.world.entity.player.Player
import net.minecraft.world.level.BlockGetter
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.RenderShape
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.phys.BlockHitResult

class BlockAbyssalPassage(properties: BlockBehaviour.Properties) : Block(properties) {

    override fun m_6227_(
        state: BlockState,
        level: Level,
        pos: BlockPos,
        player: Player,
        hand: InteractionHand,
        result: BlockHitResult
    ): InteractionResult {
        if (!level.isAbyss) {
            return super.m_6227_(state, level, pos, player, hand, result)
        } else {
            // Returning SUCCESS here consumes the off-hand use without teleporting, so one click
            // never triggers twice.
            if (hand == InteractionHand.OFF_HAND) {
                return InteractionResult.SUCCESS
            }
            // Unlike BlockAbyssal, this runs on both sides because no f_46443_ check is made.
            player.setLocationWithAngle(AbyssData.spawnLocation)
            return InteractionResult.SUCCESS
        }
    }

    override fun m_7420_(state: BlockState, level: BlockGetter, pos: BlockPos): Boolean {
        // Returns true for every state and position.
        return true
    }

    override fun m_7514_(state: BlockState): RenderShape {
        // The block itself is never drawn.
        return RenderShape.INVISIBLE
    }

    override fun m_7749_(state: BlockState?, level: BlockGetter, pos: BlockPos): Float {
        // The same 1.0f is returned for every state, and a null state is accepted.
        return 1.0f
    }
}
