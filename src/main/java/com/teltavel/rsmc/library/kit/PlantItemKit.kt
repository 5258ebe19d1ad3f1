/*
 * Bundles a wild plant's registrations: a harvest item, a plant block with no creative tab, and a
 * surface feature whose PlantFeature places that block. Herbs and crops add a seed item in the
 * farming tab, and herbs also carry a level and a colour.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.getValue
import com.teltavel.rsmc.library.feature.FeatureSet
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.world.gen.feature.PlantFeature
import net.minecraft.world.item.CreativeModeTab
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration
import net.minecraft.world.level.material.Material

/**
 * A plant that grows wild: its harvest, its plant block and the feature that places it.
 */
open class PlantItemKit(id: String, tab: CreativeModeTab = ItemGroups.farming) : ItemKit(id) {
    val harvest by ItemLibrary.item(id, tab)
    val plant by ItemLibrary.block("${id}_plant", null) { Block(BlockBehaviour.Properties.of(Material.PLANT)) }
    /**
     * PlantFeature gets ::plant, a property reference, so the block is read only when the feature
     * factory runs and not while the kit is being built.
     */
    val feature = FeatureSet(
        "${id}_plant", FeatureSet.surface(16), { PlantFeature(::plant) }, { NoneFeatureConfiguration() }
    )
}

class HerbItemKit(id: String, val level: Double, val color: Int) : PlantItemKit(id, ItemGroups.herblore) {
    val seed by item("seed", ItemGroups.farming)
}

class CropItemKit(id: String) : PlantItemKit(id) {
    val seed by item("seed", ItemGroups.farming)
}
