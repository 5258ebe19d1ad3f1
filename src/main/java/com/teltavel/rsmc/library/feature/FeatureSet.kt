package com.teltavel.rsmc.library.feature

import net.minecraft.core.Holder
import net.minecraft.data.worldgen.placement.PlacementUtils
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature
import net.minecraft.world.level.levelgen.feature.Feature
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration
import net.minecraft.world.level.levelgen.placement.BiomeFilter
import net.minecraft.world.level.levelgen.placement.InSquarePlacement
import net.minecraft.world.level.levelgen.placement.PlacedFeature
import net.minecraft.world.level.levelgen.placement.PlacementModifier
import net.minecraft.world.level.levelgen.placement.RarityFilter
import net.minecraftforge.registries.RegistryObject

/**
 * A feature registered with one configuration and one placement, all three under [name]. The
 * feature is built once and shared, so the configured feature never waits on the feature registry.
 */
class FeatureSet<FC : FeatureConfiguration, F : Feature<FC>>(
    name: String,
    placement: List<PlacementModifier>,
    featureSupplier: () -> F,
    configSupplier: () -> FC
) {
    private val feature by lazy(featureSupplier)

    init {
        Features.register(name) { feature }
    }

    private val configured: RegistryObject<ConfiguredFeature<*, *>> =
        ConfiguredFeatures.register(name) { ConfiguredFeature(feature, configSupplier()) }

    val placedFeature = PlacedFeatures.register(name) { PlacedFeature(configured.holder.get(), placement) }

    /** Valid once the placed features are registered. */
    val generated: Holder<PlacedFeature>
        get() = placedFeature.holder.get()

    companion object {
        /** On the surface of one chunk in [chance] on average. */
        fun surface(chance: Int) = listOf(
            RarityFilter.m_191900_(chance),
            InSquarePlacement.m_191715_(),
            PlacementUtils.f_195354_,
            BiomeFilter.m_191561_()
        )
    }
}
