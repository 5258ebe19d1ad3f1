package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.getValue
import com.teltavel.rsmc.library.feature.FeatureSet
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.world.gen.feature.RuneAltarRuinsFeature
import net.minecraft.resources.ResourceKey
import net.minecraft.world.level.biome.Biome
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration

/**
 * A rune, and the altar ruins that stand in its [biomes].
 */
class RuneItemKit(id: String, val biomes: List<ResourceKey<Biome>>) : ItemKit(id) {
    val rune by item("rune", ItemGroups.runecrafting)
    val feature = FeatureSet(
        "${id}_altar_ruins", FeatureSet.surface(64), { RuneAltarRuinsFeature() }, { NoneFeatureConfiguration() }
    )
}

/**
 * A fish, raw and cooked; the raw fish drops in bulk.
 */
class FishItemKit(id: String) : ItemKit(id), SpiritKit {
    val raw by item("raw", ItemGroups.cooking)
    val cooked by item("cooked", ItemGroups.cooking)
    override val spirit get() = raw
}

/**
 * A god, with the hilt and armour dropped in its god wars camp; a god without a hilt has none.
 */
class GodItemKit(id: String, hasHilt: Boolean = true) : ItemKit(id) {
    val godWars: GodWarsItems? = GodWarsItems(this, hasHilt)

    class GodWarsItems(god: ItemKit, hasHilt: Boolean) {
        private val hiltItem = if (hasHilt) god.item("hilt", ItemGroups.meleeWeapons) else null
        private val armor = listOf("helmet", "chestplate", "legs").map { god.item(it, ItemGroups.meleeArmor) }
        val hilt get() = hiltItem?.get()
        val armorItems get() = armor.map { it.get() }
    }
}
