/*
 * Abyss obstacle blocks that send a player back to the abyss spawn location once a skill roll
 * succeeds. Each block is set up for one of two triggers: use (isRightClick) or the m_6240_ path,
 * which puts the block back instead of letting it go. Both paths check the held item with
 * itemValid and then share attemptObstacle. Outside the abyss both defer to the base Block
 * behaviour.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.data.useCooldown
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.plugins.builtin.barrows.isAbyss
import com.teltavel.rsmc.scripting.setLocationWithAngle
import com.teltavel.rsmc.skill.Skill
import com.teltavel.rsmc.util.translate
import com.teltavel.rsmc.world.abyss.AbyssData
import net.minecraft.core.BlockPos
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResult
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.entity.BlockEntity
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.phys.BlockHitResult

/**
 * requiredSkill is a supplier that may return null, meaning no roll is made. By default itemValid
 * accepts any stack except the ItemStack.EMPTY instance, compared by identity.
 */
open class BlockAbyssal(
    properties: BlockBehaviour.Properties,
    private val isRightClick: Boolean,
    private val key: String,
    private val requiredSkill: () -> Skill?,
    private val itemValid: (ItemStack) -> Boolean = { it !== ItemStack.EMPTY }
) : Block(properties) {

    // Built once per block from key, so each obstacle type shows its own failure text.
    private val message = translate("info.abyss.obstacle.$key")

    override fun m_6227_(
        state: BlockState,
        level: Level,
        pos: BlockPos,
        player: Player,
        hand: InteractionHand,
        result: BlockHitResult
    ): InteractionResult {
        if (level.isAbyss && isRightClick) {
            // These early returns still report SUCCESS, so the interaction is consumed without an
            // attempt; only the main hand on the side where f_46443_ is false can proceed.
            if (level.f_46443_ || hand == InteractionHand.OFF_HAND) {
                return InteractionResult.SUCCESS
            }
            if (!itemValid(player.m_21120_(hand))) {
                return InteractionResult.SUCCESS
            }
            // A true result means the shared "lastAbyssObstacle" cooldown of 40 has not elapsed,
            // so the attempt is skipped. All obstacle blocks use that one key.
            if (player.useCooldown("lastAbyssObstacle", 40)) {
                return InteractionResult.SUCCESS
            }
            player.attemptObstacle()
            return InteractionResult.SUCCESS
        } else {
            return super.m_6227_(state, level, pos, player, hand, result)
        }
    }

    override fun m_6240_(
        level: Level,
        player: Player,
        pos: BlockPos,
        state: BlockState,
        blockEntity: BlockEntity?,
        stack: ItemStack
    ) {
        if (level.isAbyss && !isRightClick) {
            // Put the block back, sending the change to clients (flag 2)
            level.m_7731_(pos, state, 2)
            // The block is restored before the item check, so it comes back even when the held
            // item is rejected.
            if (!itemValid(stack)) {
                return
            }
            player.attemptObstacle()
        } else {
            super.m_6240_(level, player, pos, state, blockEntity, stack)
        }
    }

    private fun Player.attemptObstacle() {
        val requiredSkill = requiredSkill()
        val success = requiredSkill?.let {
            // nextDouble falls in [0, 1), so an effective level of 60 succeeds 60% of the time,
            // and 100 or more always succeeds.
            m_21187_().nextDouble() < rsmc.skills[it].effectiveLevel / 100.0
        } ?: true

        if (success) {
            setLocationWithAngle(AbyssData.spawnLocation)
        } else {
            m_5661_(message, false)
        }
    }
}
