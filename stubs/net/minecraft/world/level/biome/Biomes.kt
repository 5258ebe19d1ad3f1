// Stand-in of the game (Minecraft/Forge/Mojang library) for building and running the mod outside it.
package net.minecraft.world.level.biome

import net.minecraft.core.Holder
import net.minecraft.core.Registry
import net.minecraft.resources.ResourceKey
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.MobCategory
import net.minecraft.world.level.levelgen.GenerationStep
import net.minecraft.world.level.levelgen.placement.PlacedFeature

class Biome private constructor() {
    /**
     * Lists only some categories; the game's enum also has others, such as NONE, OCEAN, RIVER and
     * MUSHROOM.
     */
    enum class BiomeCategory { ICY, FOREST, PLAINS, JUNGLE, DESERT, BEACH, SWAMP, TAIGA, SAVANNA, MESA, UNDERGROUND, NETHER, THEEND }
}

class BiomeGenerationSettings private constructor() {
    open class Builder {
        val features = LinkedHashMap<GenerationStep.Decoration, MutableList<Holder<PlacedFeature>>>()

        fun m_204201_(step: GenerationStep.Decoration, feature: Holder<PlacedFeature>) =
            apply { features.getOrPut(step) { mutableListOf() }.add(feature) }
    }
}

class MobSpawnSettings private constructor() {
    class SpawnerData(val type: EntityType<*>, val weight: Int, val minCount: Int, val maxCount: Int)

    open class Builder {
        val spawners = LinkedHashMap<MobCategory, MutableList<SpawnerData>>()

        fun m_48376_(category: MobCategory, data: SpawnerData) = apply { spawners.getOrPut(category) { mutableListOf() }.add(data) }
    }
}

object Biomes {
    private fun key(name: String): ResourceKey<Biome> = ResourceKey.m_135785_(Registry.BIOME_REGISTRY, ResourceLocation(name))

    @JvmField val f_48202_ = key("plains")
    @JvmField val f_48176_ = key("sunflower_plains")
    @JvmField val f_48205_ = key("forest")
    @JvmField val f_48149_ = key("birch_forest")
    @JvmField val f_48151_ = key("dark_forest")
    @JvmField val f_48179_ = key("flower_forest")
    @JvmField val f_48222_ = key("jungle")
    @JvmField val f_186769_ = key("sparse_jungle")
    @JvmField val f_48203_ = key("desert")
    @JvmField val f_48217_ = key("beach")
    @JvmField val f_48207_ = key("swamp")
    @JvmField val f_48206_ = key("taiga")
    @JvmField val f_48152_ = key("snowy_taiga")
    @JvmField val f_186762_ = key("old_growth_birch_forest")
    @JvmField val f_186763_ = key("old_growth_pine_taiga")
    @JvmField val f_186764_ = key("old_growth_spruce_taiga")
    @JvmField val f_48157_ = key("savanna")
    @JvmField val f_48158_ = key("savanna_plateau")
    @JvmField val f_48159_ = key("badlands")
    @JvmField val f_151784_ = key("dripstone_caves")
    @JvmField val f_48209_ = key("nether_wastes")
    @JvmField val f_48175_ = key("basalt_deltas")
    @JvmField val f_48200_ = key("crimson_forest")
    @JvmField val f_48199_ = key("soul_sand_valley")
    @JvmField val f_48164_ = key("end_highlands")
    @JvmField val f_48163_ = key("end_midlands")
    @JvmField val f_48165_ = key("end_barrens")
    @JvmField val SNOWY_PLAINS = key("snowy_plains")
}
