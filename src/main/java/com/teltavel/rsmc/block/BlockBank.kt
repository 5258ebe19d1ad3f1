/*
 * Bank block that opens the bank menu from BankContainerProvider when used, and always drops
 * exactly one stack().
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.item.stack
import net.minecraft.core.BlockPos
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResult
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.level.storage.loot.LootContext
import net.minecraft.world.phys.BlockHitResult
import net.minecraftforge.network.NetworkHooks

class BlockBank(properties: BlockBehaviour.Properties) : Block(properties) {

    override fun m_6227_(
        state: BlockState,
        world: Level,
        pos: BlockPos,
        player: Player,
        hand: InteractionHand,
        hit: BlockHitResult
    ): InteractionResult {
        // Only the side where f_46443_ is false goes on, which the ServerPlayer cast below relies
        // on.
        if (world.f_46443_) {
            return InteractionResult.SUCCESS
        }

        // The block position is sent along with the menu request.
        NetworkHooks.openGui(player as ServerPlayer, BankContainerProvider, pos)

        return InteractionResult.SUCCESS
    }

    override fun m_7381_(state: BlockState, builder: LootContext.Builder): List<ItemStack> {
        // The loot context is ignored, so the drop is the same however the block is broken.
        return listOf(stack())
    }
}
