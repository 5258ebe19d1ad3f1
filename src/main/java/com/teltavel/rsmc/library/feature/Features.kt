/*
 * Three deferred registers, one each for features, configured features and placed features, each
 * handing out named entries and joining the event bus through its own register(bus) call.
 * FeatureSet registers into all three under one name, so all three must be hooked to the bus for
 * its entries to resolve.
 */
package com.teltavel.rsmc.library.feature

import com.teltavel.rsmc.util.deferred
import net.minecraft.core.Registry
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature
import net.minecraft.world.level.levelgen.feature.Feature
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration
import net.minecraft.world.level.levelgen.placement.PlacedFeature
import net.minecraftforge.eventbus.api.IEventBus
import net.minecraftforge.registries.ForgeRegistries
import net.minecraftforge.registries.RegistryObject

object Features {
    private val FEATURES = ForgeRegistries.FEATURES.deferred()

    fun <FC : FeatureConfiguration> register(name: String, supplier: () -> Feature<FC>): RegistryObject<Feature<FC>> =
        FEATURES.register(name, supplier)

    fun register(bus: IEventBus) = FEATURES.register(bus)
}

object ConfiguredFeatures {
    /**
     * Built from the vanilla registry key rather than a Forge registry, unlike FEATURES; the same
     * holds for PLACED below.
     */
    private val CONFIGURED = Registry.CONFIGURED_FEATURE_REGISTRY.deferred()

    fun <T : ConfiguredFeature<*, *>> register(name: String, supplier: () -> T): RegistryObject<T> =
        CONFIGURED.register(name, supplier)

    fun register(bus: IEventBus) = CONFIGURED.register(bus)
}

object PlacedFeatures {
    private val PLACED = Registry.PLACED_FEATURE_REGISTRY.deferred()

    fun register(name: String, supplier: () -> PlacedFeature): RegistryObject<PlacedFeature> =
        PLACED.register(name, supplier)

    fun register(bus: IEventBus) = PLACED.register(bus)
}
