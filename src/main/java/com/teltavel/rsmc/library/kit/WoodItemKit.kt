/*
 * Registers a wood's blocks, items and tree: a log that is a rotated pillar block, so it can lie
 * along any axis, leaves with no creative tab, a seed and two bow kits. The tree feature comes
 * from the [tree] factory. The factory is handed this kit, so a custom tree can place the kit's
 * own log and leaves.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.getValue
import com.teltavel.rsmc.library.feature.FeatureSet
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.world.gen.feature.RSMCTreeFeature
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.RotatedPillarBlock
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration
import net.minecraft.world.level.material.Material

/**
 * A wood: its log and leaves, its seed, its bows and the tree that grows it.
 */
class WoodItemKit(
    id: String,
    val usageLevel: Int,
    tree: (WoodItemKit) -> RSMCTreeFeature = ::RSMCTreeFeature
) : ItemKit(id) {
    val log by ItemLibrary.block("${id}_log", ItemGroups.fletching) {
        RotatedPillarBlock(BlockBehaviour.Properties.of(Material.WOOD))
    }
    val leaves by ItemLibrary.block("${id}_leaves", null) { Block(BlockBehaviour.Properties.of(Material.LEAVES)) }
    val seed by item("seed", ItemGroups.farming)
    val shortbow = BowKit(this, "shortbow")
    val longbow = BowKit(this, "longbow")
    /**
     * tree(this) runs only when the FeatureSet calls the factory, not while the kit is being
     * constructed.
     */
    val feature = FeatureSet("${id}_tree", FeatureSet.surface(8), { tree(this) }, { NoneFeatureConfiguration() })

    /**
     * Each bow has a strung item in the ranged weapons tab and an unstrung one in fletching. Both
     * are made through the wood's item(), e.g. "longbow" and "longbow_unstrung".
     */
    class BowKit(wood: ItemKit, name: String) {
        val strung by wood.item(name, ItemGroups.rangedWeapons)
        val unstrung by wood.item("${name}_unstrung", ItemGroups.fletching)
    }
}
