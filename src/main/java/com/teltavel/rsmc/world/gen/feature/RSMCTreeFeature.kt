package com.teltavel.rsmc.world.gen.feature

import com.teltavel.rsmc.library.kit.WoodItemKit
import net.minecraft.core.BlockPos
import net.minecraft.world.level.WorldGenLevel
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.level.levelgen.feature.Feature
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration
import java.util.Random

/**
 * A tree of one wood. The plain tree is a trunk under a ball of leaves; a wood with a shape of its
 * own overrides [getHeight] and [generate].
 */
open class RSMCTreeFeature(private val wood: WoodItemKit) :
    Feature<NoneFeatureConfiguration>(NoneFeatureConfiguration.f_67815_) {

    /**
     * Grows only on solid ground, with room for the trunk and two blocks of leaves above it.
     */
    override fun m_142674_(context: FeaturePlaceContext<NoneFeatureConfiguration>): Boolean {
        val world = context.m_159774_()
        val origin = context.m_159777_()
        val height = getHeight(context.m_159776_())
        if (!canStand(world, origin) || (1..height + 2).any { !world.isEmptyBlock(origin.above(it)) }) return false
        generate(world, context.m_159776_(), origin, height)
        return true
    }

    open fun getHeight(rand: Random) = 4 + rand.nextInt(3)

    open fun generate(world: WorldGenLevel, random: Random, origin: BlockPos, height: Int) {
        for (h in 0..height) trunk(world, origin.above(h))
        for (x in -2..2) for (y in -1..2) for (z in -2..2) {
            if (x * x + y * y + z * z <= 5) leaf(world, origin.offset(x, height + y, z))
        }
    }

    protected fun trunk(world: WorldGenLevel, pos: BlockPos, modify: (BlockState) -> BlockState = { it }) {
        world.m_7731_(pos, modify(wood.log.m_49966_()), 2)
    }

    /** Leaves fill only empty blocks, so they never replace the logs. */
    protected fun leaf(world: WorldGenLevel, pos: BlockPos) {
        if (world.isEmptyBlock(pos)) world.m_7731_(pos, wood.leaves.m_49966_(), 2)
    }
}

/**
 * True where [pos] is empty above solid ground.
 */
fun canStand(world: WorldGenLevel, pos: BlockPos) =
    world.isEmptyBlock(pos) && world.m_8055_(pos.m_7495_()).m_60767_().m_76333_()
