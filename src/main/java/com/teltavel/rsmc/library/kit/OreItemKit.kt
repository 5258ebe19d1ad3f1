package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.RSMCConfig
import com.teltavel.rsmc.getValue
import com.teltavel.rsmc.library.feature.ConfiguredFeatures
import com.teltavel.rsmc.library.feature.FeatureLibrary
import com.teltavel.rsmc.library.feature.PlacedFeatures
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import net.minecraft.data.worldgen.features.OreFeatures
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.levelgen.VerticalAnchor
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature
import net.minecraft.world.level.levelgen.feature.Feature
import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration
import net.minecraft.world.level.levelgen.placement.HeightRangePlacement
import net.minecraft.world.level.levelgen.placement.PlacedFeature
import net.minecraft.world.level.material.Material
import net.minecraftforge.registries.RegistryObject

/**
 * An ore: its block, which is also its item, and the placed feature that spreads it underground.
 */
class OreItemKit(id: String, private val config: RSMCConfig.OreConfig) : ItemKit(id), SpiritKit {
    val ore by ItemLibrary.block("${id}_ore", ItemGroups.smithing) { Block(BlockBehaviour.Properties.of(Material.STONE)) }
    override val spirit get() = ore

    /** Read from the config at each call. */
    val enabled get() = config.enabled.get()

    val placed = getPlaced(id, config, getConfigured(id, config, ::ore))

    companion object {
        /** Veins of [block] in stone, of the config's size; both are read when the registry fills. */
        fun getConfigured(
            name: String,
            config: RSMCConfig.OreConfig,
            block: () -> Block
        ): RegistryObject<ConfiguredFeature<*, *>> = ConfiguredFeatures.register("${name}_ore") {
            ConfiguredFeature(
                Feature.ORE,
                OreConfiguration(OreFeatures.STONE_ORE_REPLACEABLES, block().m_49966_(), config.size.get())
            )
        }

        /** The config's count of veins per chunk, evenly between its heights. */
        fun getPlaced(
            name: String,
            config: RSMCConfig.OreConfig,
            configured: RegistryObject<ConfiguredFeature<*, *>>
        ): RegistryObject<PlacedFeature> = PlacedFeatures.register("${name}_ore") {
            val height = HeightRangePlacement.uniform(
                VerticalAnchor.absolute(config.minHeight.get()),
                VerticalAnchor.absolute(config.maxHeight.get())
            )
            PlacedFeature(configured.holder.get(), FeatureLibrary.commonOrePlacement(config.count.get(), height))
        }
    }
}
