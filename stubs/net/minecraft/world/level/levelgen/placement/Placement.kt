// Stand-in of the game (Minecraft/Forge/Mojang library) for building and running the mod outside it.
package net.minecraft.world.level.levelgen.placement

import net.minecraft.core.Holder
import net.minecraft.world.level.levelgen.VerticalAnchor
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature

class PlacedFeature(val feature: Holder<ConfiguredFeature<*, *>>, val placement: List<PlacementModifier>)

/**
 * Modifiers here only hold arguments, with no logic; the game's modifiers each map a position to a
 * stream of placement positions.
 */
abstract class PlacementModifier

class RarityFilter private constructor(val chance: Int) : PlacementModifier() {
    companion object {
        @JvmStatic
        fun m_191900_(chance: Int) = RarityFilter(chance)
    }
}

class InSquarePlacement private constructor() : PlacementModifier() {
    companion object {
        private val INSTANCE = InSquarePlacement()

        @JvmStatic
        fun m_191715_() = INSTANCE
    }
}

class BiomeFilter private constructor() : PlacementModifier() {
    companion object {
        private val INSTANCE = BiomeFilter()

        @JvmStatic
        fun m_191561_() = INSTANCE
    }
}

class CountPlacement private constructor(val count: Int) : PlacementModifier() {
    companion object {
        @JvmStatic
        fun m_191628_(count: Int) = CountPlacement(count)
    }
}

class HeightmapPlacement(val heightmap: String) : PlacementModifier()

class HeightRangePlacement private constructor(val min: VerticalAnchor, val max: VerticalAnchor) : PlacementModifier() {
    companion object {
        @JvmStatic
        fun uniform(min: VerticalAnchor, max: VerticalAnchor) = HeightRangePlacement(min, max)
    }
}
