// Stand-in of the game (Minecraft/Forge/Mojang library) for building and running the mod outside it.
package net.minecraft.world.level.levelgen.feature

import com.mojang.serialization.Codec
import net.minecraft.core.BlockPos
import net.minecraft.core.Registry
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.level.WorldGenLevel
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration
import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration
import net.minecraftforge.registries.IForgeRegistryEntry
import java.util.Random

abstract class Feature<FC : FeatureConfiguration>() : IForgeRegistryEntry<Feature<*>> {
    override var registryName: ResourceLocation? = null

    constructor(configCodec: Codec<FC>) : this()

    abstract fun m_142674_(context: FeaturePlaceContext<FC>): Boolean

    fun place(config: FC, level: WorldGenLevel, random: Random, origin: BlockPos) =
        m_142674_(FeaturePlaceContext(level, random, origin, config))

    companion object {
        @JvmField
        val ORE: Feature<OreConfiguration> = OreFeature().also { Registry.FEATURE.register(ResourceLocation("ore"), it) }
    }
}

class OreFeature : Feature<OreConfiguration>() {
    /**
     * Sets up to size blocks that pass the target test at random spots within two blocks of the
     * origin; the game's ore feature shapes a vein instead.
     */
    override fun m_142674_(context: FeaturePlaceContext<OreConfiguration>): Boolean {
        val level = context.m_159774_()
        val random = context.m_159776_()
        var placed = false
        repeat(context.config.size) {
            val pos = context.m_159777_().offset(random.nextInt(5) - 2, random.nextInt(5) - 2, random.nextInt(5) - 2)
            if (context.config.target.test(level.m_8055_(pos), random)) placed = level.m_7731_(pos, context.config.state, 2) || placed
        }
        return placed
    }
}

class FeaturePlaceContext<FC : FeatureConfiguration>(
    private val level: WorldGenLevel,
    private val random: Random,
    private val origin: BlockPos,
    val config: FC
) {
    fun m_159774_() = level
    fun m_159776_() = random
    fun m_159777_() = origin
}

class ConfiguredFeature<FC : FeatureConfiguration, F : Feature<FC>>(val feature: F, val config: FC)
