package com.teltavel.rsmc.block

import net.minecraft.core.BlockPos
import net.minecraft.core.Direction
import net.minecraft.util.Mth
import net.minecraft.world.item.context.BlockPlaceContext
import net.minecraft.world.level.BlockGetter
import net.minecraft.world.level.LevelAccessor
import net.minecraft.world.level.LevelReader
import net.minecraft.world.level.block.BaseEntityBlock
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.Blocks
import net.minecraft.world.level.block.Mirror
import net.minecraft.world.level.block.Rotation
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.level.block.state.StateDefinition
import net.minecraft.world.level.block.state.properties.BlockStateProperties
import net.minecraft.world.level.block.state.properties.IntegerProperty
import net.minecraft.world.phys.shapes.CollisionContext
import net.minecraft.world.phys.shapes.VoxelShape

/**
 * Standing banner whose facing is stored as one of sixteen ROTATION steps in the block state,
 * chosen from the placer's angle at placement. Rotation and mirroring transform the step on that
 * same sixteen-step scale. The block stays only while the test on the block at pos.m_7495_()
 * passes, and is replaced when a change from below breaks that test.
 */
class BannerBlock(properties: BlockBehaviour.Properties) : AbstractBannerBlock(properties) {

    companion object {
        /**
         * Every state of this block carries this value, because m_7926_ registers it.
         */
        val ROTATION: IntegerProperty = BlockStateProperties.f_61390_
        /**
         * A centered column that spans 4 to 12 on two axes and 0 to 16 on the third. It is
         * returned for every state, so rotation never changes the outline.
         */
        private val SHAPE = BaseEntityBlock.m_49796_(4.0, 0.0, 4.0, 12.0, 16.0, 12.0)
    }

    init {
        // Rotation step 0 is the default for any state that is not set explicitly.
        m_49959_(f_49792_.m_61090_().m_61124_(ROTATION, 0))
    }

    override fun m_7898_(state: BlockState, level: LevelReader, pos: BlockPos): Boolean {
        // Only a material test on the state at pos.m_7495_() decides this; this block's own state
        // and rotation play no part.
        return level.m_8055_(pos.m_7495_()).m_60767_().m_76333_()
    }

    override fun m_5940_(
        state: BlockState,
        level: BlockGetter,
        pos: BlockPos,
        context: CollisionContext
    ): VoxelShape {
        return SHAPE
    }

    override fun m_5573_(context: BlockPlaceContext): BlockState {
        // Masking with 15 wraps the computed step into 0..15, so a raw result of 16 becomes 0 and
        // 17 becomes 1, and the value always fits the sixteen steps.
        return m_49966_()
            .m_61124_(ROTATION, Mth.m_14107_((180.0f + context.m_7074_()) * 16.0f / 360.0f + 0.5) and 15)
    }

    override fun m_7417_(
        state: BlockState,
        facing: Direction,
        facingState: BlockState,
        level: LevelAccessor,
        currentPos: BlockPos,
        facingPos: BlockPos
    ): BlockState {
        // Only a change on the DOWN side can remove the banner; it is then swapped for the default
        // state of Blocks.f_50016_. All other sides defer to the base class.
        return if (facing == Direction.DOWN && !state.m_60710_(level, currentPos)) {
            Blocks.f_50016_.m_49966_()
        } else {
            super.m_7417_(state, facing, facingState, level, currentPos, facingPos)
        }
    }

    override fun m_6843_(state: BlockState, rotation: Rotation): BlockState {
        // Passing 16 makes the helper work on the same sixteen-step scale that ROTATION uses.
        return state.m_61124_(ROTATION, rotation.m_55949_(state[ROTATION], 16))
    }

    override fun m_6943_(state: BlockState, mirror: Mirror): BlockState {
        // Uses the same sixteen-step scale as rotation, so a mirrored step stays within 0..15.
        return state.m_61124_(ROTATION, mirror.m_54843_(state[ROTATION], 16))
    }

    override fun m_7926_(builder: StateDefinition.Builder<Block, BlockState>) {
        // Without this registration the m_61124_ calls above would name a property these states do
        // not have.
        builder.m_61104_(ROTATION)
    }
}
