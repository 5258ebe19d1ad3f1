package com.teltavel.rsmc.world.gen.feature

import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.Blocks
import net.minecraft.world.level.levelgen.feature.Feature
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration
import kotlin.math.abs
import kotlin.math.max

/**
 * A plain structure on the surface: a square ring of [wall] blocks around one [centre] block.
 */
abstract class PlainStructureFeature(private val radius: Int, private val wall: Block, private val centre: Block) :
    Feature<NoneFeatureConfiguration>(NoneFeatureConfiguration.f_67815_) {

    override fun m_142674_(context: FeaturePlaceContext<NoneFeatureConfiguration>): Boolean {
        val world = context.m_159774_()
        val origin = context.m_159777_()
        for (x in -radius..radius) for (z in -radius..radius) {
            val block = if (x == 0 && z == 0) centre else if (max(abs(x), abs(z)) == radius) wall else continue
            world.m_7731_(origin.offset(x, 0, z), block.m_49966_(), 2)
        }
        return true
    }
}

class RuneAltarRuinsFeature : PlainStructureFeature(2, Blocks.MOSSY_COBBLESTONE, Blocks.CHISELED_STONE_BRICKS) {
    /** Where altar ruins stand: at fixed places, or in the biomes of their runes. */
    enum class GenerationType { PRESET, BIOME }
}

class RuneEssencePortalFeature : PlainStructureFeature(1, Blocks.OBSIDIAN, Blocks.AMETHYST_BLOCK)

class EctofuntusFeature : PlainStructureFeature(1, Blocks.STONE_BRICKS, Blocks.CAULDRON)
