/*
 * Places a single plant block at a world generation origin, but only where canStand allows it.
 */
package com.teltavel.rsmc.world.gen.feature

import net.minecraft.world.level.block.Block
import net.minecraft.world.level.levelgen.feature.Feature
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration

/**
 * One wild plant on solid ground.
 */
class PlantFeature(private val plant: () -> Block) :
    Feature<NoneFeatureConfiguration>(NoneFeatureConfiguration.f_67815_) {

    override fun m_142674_(context: FeaturePlaceContext<NoneFeatureConfiguration>): Boolean {
        val world = context.m_159774_()
        val pos = context.m_159777_()
        // The supplier is called each time the feature places. When canStand is false, the &&
        // skips the m_7731_ call and the result is false.
        return canStand(world, pos) && world.m_7731_(pos, plant().m_49966_(), 2)
    }
}
