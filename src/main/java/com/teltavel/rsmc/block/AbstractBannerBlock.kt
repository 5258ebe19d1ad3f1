/*
 * Defines shared behaviour for banner blocks that keep their data in a BannerBlockEntity. The
 * block creates the entity, fills it from the item stack when it is placed, and reads it back when
 * an item for the block is requested. BlockEntityLibrary.banner identifies the entity type to look
 * up at placement, so the created entity and that lookup must agree.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.getOrNull
import com.teltavel.rsmc.block.tileentity.BannerBlockEntity
import com.teltavel.rsmc.library.tileentity.BlockEntityLibrary
import net.minecraft.core.BlockPos
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.BlockGetter
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.BaseEntityBlock
import net.minecraft.world.level.block.entity.BlockEntity
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.block.state.BlockState

abstract class AbstractBannerBlock(properties: BlockBehaviour.Properties) : BaseEntityBlock(properties) {

    /**
     * Returns true unconditionally, for every state and position.
     */
    override fun m_5568_() = true

    /**
     * Every position gets its own new BannerBlockEntity, built from that position and state.
     */
    override fun m_142194_(pos: BlockPos, state: BlockState): BlockEntity {
        return BannerBlockEntity(pos, state)
    }

    override fun m_6402_(
        level: Level,
        pos: BlockPos,
        state: BlockState,
        entity: LivingEntity?,
        stack: ItemStack
    ) {
        // If no banner entity of the registered type exists at pos, the lookup yields null and
        // placement does nothing more.
        val banner: BannerBlockEntity = level.m_141902_(pos, BlockEntityLibrary.banner).getOrNull() ?: return
        // On one side the whole banner is loaded from the stack; on the other only a custom name
        // is copied over, and only when the stack reports having one.
        if (level.m_5776_()) {
            banner.fromItem(stack)
        } else if (stack.m_41788_()) {
            banner.setCustomNameComponent(stack.m_41786_())
        }
    }

    override fun m_7397_(level: BlockGetter, pos: BlockPos, state: BlockState): ItemStack {
        // Falls back to the base implementation when the entity is missing or of another type, or
        // when getItem() returns null.
        return (level.m_7702_(pos) as? BannerBlockEntity)?.getItem() ?: super.m_7397_(level, pos, state)
    }
}
