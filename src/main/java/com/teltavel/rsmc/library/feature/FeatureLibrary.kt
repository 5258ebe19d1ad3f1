/*
 * Hooks this mod's world-generation content into Forge biome loading: it declares a few features
 * of its own, and on each biome load it adds ores, structures, vegetation and monster spawns. Most
 * additions are keyed on the loading biome's registry name, and a few on its category.
 * Construction and lookup are split: `register` must hand the event bus to the feature registries
 * before any biome loads, because every add step later calls `holder.get()` or `generated` on
 * those registered objects. Config values used inside property initializers are read once, when
 * this object is first touched, so changing them afterwards has no effect on these lists.
 */
package com.teltavel.rsmc.library.feature

import com.teltavel.rsmc.RSMCConfig
import com.teltavel.rsmc.library.entity.EntityLibrary
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.OreItemKit
import com.teltavel.rsmc.world.gen.feature.EctofuntusFeature
import com.teltavel.rsmc.world.gen.feature.RuneAltarRuinsFeature
import com.teltavel.rsmc.world.gen.feature.RuneEssencePortalFeature
import net.minecraft.data.worldgen.placement.OrePlacements
import net.minecraft.data.worldgen.placement.PlacementUtils
import net.minecraft.resources.ResourceKey
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.MobCategory
import net.minecraft.world.level.biome.Biome
import net.minecraft.world.level.biome.Biomes
import net.minecraft.world.level.biome.MobSpawnSettings
import net.minecraft.world.level.levelgen.GenerationStep
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature
import net.minecraft.world.level.levelgen.feature.Feature
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration
import net.minecraft.world.level.levelgen.placement.BiomeFilter
import net.minecraft.world.level.levelgen.placement.CountPlacement
import net.minecraft.world.level.levelgen.placement.InSquarePlacement
import net.minecraft.world.level.levelgen.placement.PlacedFeature
import net.minecraft.world.level.levelgen.placement.PlacementModifier
import net.minecraft.world.level.levelgen.placement.RarityFilter
import net.minecraftforge.common.world.BiomeGenerationSettingsBuilder
import net.minecraftforge.common.world.MobSpawnSettingsBuilder
import net.minecraftforge.event.world.BiomeLoadingEvent
import net.minecraftforge.eventbus.api.IEventBus
import net.minecraftforge.eventbus.api.SubscribeEvent
import net.minecraftforge.registries.RegistryObject

object FeatureLibrary {

    /**
     * The placement chain filters first by a rarity taken from config, then places within the
     * chunk square, then applies the `PlacementUtils` modifier, and finally checks the biome; the
     * chance is captured at initialization.
     */
    private val runeEssencePortal = FeatureSet<NoneFeatureConfiguration, RuneEssencePortalFeature>(
        name = "rune_essence_portal",
        placement = listOf(
            RarityFilter.m_191900_(RSMCConfig.runeEssencePortalChance.get()),
            InSquarePlacement.m_191715_(),
            PlacementUtils.f_195354_,
            BiomeFilter.m_191561_()
        ),
        { RuneEssencePortalFeature() },
        { NoneFeatureConfiguration() }
    )

    /**
     * Built the same way as the portal set, but its rarity comes from `ectofuntusChance`.
     */
    private val ectofuntus = FeatureSet<NoneFeatureConfiguration, EctofuntusFeature>(
        name = "ectofuntus",
        placement = listOf(
            RarityFilter.m_191900_(RSMCConfig.ectofuntusChance.get()),
            InSquarePlacement.m_191715_(),
            PlacementUtils.f_195354_,
            BiomeFilter.m_191561_()
        ),
        { EctofuntusFeature() },
        { NoneFeatureConfiguration() }
    )

    /**
     * Its ore settings come from the shared gem section of `RSMCConfig.Ores`.
     */
    private val gemOreConfigured: RegistryObject<ConfiguredFeature<*, *>> =
        OreItemKit.getConfigured("gem", RSMCConfig.Ores.gem, ItemLibrary::gemOre)

    /**
     * It must be declared after `gemOreConfigured`, because Kotlin runs object property
     * initializers in source order and this one reads that value.
     */
    private val gemOrePlaced: RegistryObject<PlacedFeature> =
        OreItemKit.getPlaced("gem", RSMCConfig.Ores.gem, gemOreConfigured)

    /**
     * It must run during mod setup, before any `BiomeLoadingEvent`, so that the registry objects
     * resolved in the add steps exist when they are read.
     */
    fun register(bus: IEventBus) {
        Features.register(bus)
        ConfiguredFeatures.register(bus)
        PlacedFeatures.register(bus)
    }

    /**
     * A thin pass-through to `Features.register`, kept for callers that still go through this
     * object.
     */
    @Deprecated("", ReplaceWith("Features.register(name, supplier)"))
    fun <FC : FeatureConfiguration> register(name: String, supplier: () -> Feature<FC>): RegistryObject<Feature<FC>> {
        return Features.register(name, supplier)
    }

    /**
     * The gem ore is gated by its own config flag; each entry in `ItemLibrary.ore` is gated by its
     * `enabled` property, and every enabled one is added to every biome that reaches this step.
     */
    private fun addOreFeatures(event: BiomeLoadingEvent) {
        if (RSMCConfig.Ores.gem.enabled.get()) {
            event.generation.m_204201_(GenerationStep.Decoration.UNDERGROUND_ORES, gemOrePlaced.holder.get())
        }

        ItemLibrary.ore.forEach { ore ->
            if (ore.enabled)
                event.generation.m_204201_(GenerationStep.Decoration.UNDERGROUND_ORES, ore.placed.holder.get())
        }
    }

    /**
     * It returns the modifiers in a fixed order: count, spread within the chunk square, height,
     * then the biome check.
     */
    private fun orePlacement(countModifier: PlacementModifier, heightModifier: PlacementModifier): List<PlacementModifier> {
        return listOf(countModifier, InSquarePlacement.m_191715_(), heightModifier, BiomeFilter.m_191561_())
    }

    /**
     * For example, `commonOrePlacement(8, h)` returns `[CountPlacement(8), InSquare, h,
     * BiomeFilter]`.
     */
    fun commonOrePlacement(count: Int, modifier: PlacementModifier): List<PlacementModifier> {
        return orePlacement(CountPlacement.m_191628_(count), modifier)
    }

    /**
     * The config check comes first, so a disabled feature skips even the biome comparison.
     */
    private fun addEctofuntusFeature(event: BiomeLoadingEvent) {
        if (!RSMCConfig.enableEctofuntus.get())
            return

        // Swamp only
        if (event.name != Biomes.f_48207_.m_135782_())
            return

        // It passes `generated` from the `FeatureSet` rather than a registry holder.
        event.generation.m_204201_(GenerationStep.Decoration.SURFACE_STRUCTURES, ectofuntus.generated)
    }

    /**
     * Two guards apply in order: the whole feature must be enabled, and the generation type must
     * not be `PRESET`; only other generation types place ruins through biome loading.
     */
    private fun addRuneAltarFeatures(event: BiomeLoadingEvent) {
        if (!RSMCConfig.enableRuneAltarRuins.get())
            return

        if (RSMCConfig.runeAltarGenerationType.get() == RuneAltarRuinsFeature.GenerationType.PRESET)
            return

        // Each rune adds its feature at most once per biome, because `any` stops at the first
        // matching biome even if the rune lists that biome more than once.
        ItemLibrary.rune.forEach {
            if (it.biomes.any { biome -> biome.m_135782_() == event.name }) {
                event.generation.m_204201_(GenerationStep.Decoration.SURFACE_STRUCTURES, it.feature.generated)
            }
        }
    }

    /**
     * Portals are added only when the biome's category is `ICY`, not by name, so every
     * icy-category biome qualifies.
     */
    private fun addRuneEssenceFeatures(event: BiomeLoadingEvent) {
        if (!RSMCConfig.enableRuneEssencePortals.get())
            return

        if (event.category != Biome.BiomeCategory.ICY)
            return

        event.generation.m_204201_(GenerationStep.Decoration.SURFACE_STRUCTURES, runeEssencePortal.generated)
    }

    /**
     * Every berry feature is added to the same three biomes, with no per-berry config check.
     */
    private fun addBushFeatures(event: BiomeLoadingEvent) {
        // Plains, forest, sunflower plains
        event.match(Biomes.f_48202_, Biomes.f_48205_, Biomes.f_48176_) { generation ->
            ItemLibrary.berry.forEach {
                generation.m_204201_(GenerationStep.Decoration.VEGETAL_DECORATION, it.feature.generated)
            }
        }
    }

    /**
     * The groups are tested independently, so a biome that belongs to more than one group gets
     * every group's fruits.
     */
    private fun addFruitFeatures(event: BiomeLoadingEvent) {
        // Forest, birch forest, dark forest
        event.match(Biomes.f_48205_, Biomes.f_48149_, Biomes.f_48151_) {
            addVegetation(it, ItemLibrary.fruit.apple.feature.placedFeature)
            addVegetation(it, ItemLibrary.fruit.orange.feature.placedFeature)
            addVegetation(it, ItemLibrary.fruit.cherry.feature.placedFeature)
        }
        // Jungle
        event.match(Biomes.f_48222_) {
            addVegetation(it, ItemLibrary.fruit.banana.feature.placedFeature)
            addVegetation(it, ItemLibrary.fruit.pineapple.feature.placedFeature)
            addVegetation(it, ItemLibrary.fruit.curry.feature.placedFeature)
        }
        // Desert, beach
        event.match(Biomes.f_48203_, Biomes.f_48217_) {
            addVegetation(it, ItemLibrary.fruit.papaya.feature.placedFeature)
            addVegetation(it, ItemLibrary.fruit.coconut.feature.placedFeature)
        }
    }

    /**
     * It uses the nullable `match` overload, so the blocks run only on a hit, and the groups
     * overlap. For example, forest matches the first, fourth and fifth groups and gets oak, yew
     * and magic; dark forest gets oak and shadowbark.
     */
    private fun addTreeFeatures(event: BiomeLoadingEvent) {
        // Forest, dark forest
        event.match(Biomes.f_48205_, Biomes.f_48151_)
            ?.apply {
                addVegetation(this, ItemLibrary.wood.oak.feature.placedFeature)
            }

        // Swamp
        event.match(Biomes.f_48207_)
            ?.apply {
                addVegetation(this, ItemLibrary.wood.willow.feature.placedFeature)
            }

        // Birch forest
        event.match(Biomes.f_48149_)
            ?.apply {
                addVegetation(this, ItemLibrary.wood.maple.feature.placedFeature)
            }

        // Forest, birch forest, taiga, snowy taiga
        event.match(Biomes.f_48205_, Biomes.f_48149_, Biomes.f_48206_, Biomes.f_48152_)
            ?.apply {
                addVegetation(this, ItemLibrary.wood.yew.feature.placedFeature)
            }

        // Forest, birch forest, flower forest
        event.match(Biomes.f_48205_, Biomes.f_48149_, Biomes.f_48179_)
            ?.apply {
                addVegetation(this, ItemLibrary.wood.magic.feature.placedFeature)
            }

        // Old growth birch forest, old growth pine taiga, old growth spruce taiga
        event.match(Biomes.f_186762_, Biomes.f_186763_, Biomes.f_186764_)
            ?.apply {
                addVegetation(this, ItemLibrary.wood.elder.feature.placedFeature)
            }

        // Dark forest
        event.match(Biomes.f_48151_)
            ?.apply {
                addVegetation(this, ItemLibrary.wood.shadowbark.feature.placedFeature)
            }
    }

    /**
     * Every crop in `ItemLibrary.crop` goes to both plains variants.
     */
    private fun addCropFeatures(event: BiomeLoadingEvent) {
        // Plains, sunflower plains
        event.match(Biomes.f_48202_, Biomes.f_48176_) { generation ->
            ItemLibrary.crop.forEach {
                generation.m_204201_(GenerationStep.Decoration.VEGETAL_DECORATION, it.feature.generated)
            }
        }
    }

    /**
     * Every herb goes to all four listed biomes.
     */
    private fun addHerbFeatures(event: BiomeLoadingEvent) {
        // Forest, flower forest, birch forest, dark forest
        event.match(Biomes.f_48205_, Biomes.f_48179_, Biomes.f_48149_, Biomes.f_48151_) { generation ->
            ItemLibrary.herb.forEach {
                generation.m_204201_(GenerationStep.Decoration.VEGETAL_DECORATION, it.feature.generated)
            }
        }
    }

    @SubscribeEvent
    fun biomeModification(event: BiomeLoadingEvent) {
        // The `!!` throws if a biome arrives without a name, and that stops all the steps below
        // for that biome.
        val name = event.name!!

        // Biomes in the `rsmc` namespace are left untouched: no removals, features or spawns.
        if (name.m_135827_() == "rsmc") {
            return
        }

        // Remove vanilla ore placements that are disabled in the config
        event.generation.getFeatures(GenerationStep.Decoration.UNDERGROUND_ORES)
            .removeIf { holder ->
                holder.m_203543_().orElse(null)?.m_135782_()?.let(featuresToRemove::contains) ?: false
            }

        // Each add step checks its own config and biome conditions, so calling all of them for
        // every biome is expected; their order decides the order of insertion within each
        // decoration step.
        addOreFeatures(event)
        addRuneAltarFeatures(event)
        addRuneEssenceFeatures(event)
        addEctofuntusFeature(event)
        addHerbFeatures(event)
        addCropFeatures(event)
        addBushFeatures(event)
        addFruitFeatures(event)
        addTreeFeatures(event)

        // The spawn blocks below are independent `if`s, so a biome that matches several of them
        // gets all of their entries.
        if (name == Biomes.f_151784_.m_135782_()) {
            // The weight is 100, with groups of 3 to 5.
            monsterSpawn(EntityLibrary.gargoyle.entityType.get(), event.spawns, 100, 3, 5)
        }

        if (name == Biomes.f_48209_.m_135782_()) {
            // Both demon types get the same weight of 50, so each spawns about as often as the
            // other here.
            monsterSpawn(EntityLibrary.lesserDemon.entityType.get(), event.spawns, 50, 3, 5)
            monsterSpawn(EntityLibrary.greaterDemon.entityType.get(), event.spawns, 50, 3, 5)
        }

        if (name == Biomes.f_48175_.m_135782_()) {
            monsterSpawn(EntityLibrary.blackDemon.entityType.get(), event.spawns, 50, 3, 5)
        }

        if (name == Biomes.f_48200_.m_135782_()) {
            monsterSpawn(EntityLibrary.abyssalDemon.entityType.get(), event.spawns, 50, 3, 5)
        }

        if (name == Biomes.f_186769_.m_135782_()) {
            // All chromatic families use a weight of 80; see `generateDragonFamily` for the group
            // sizes.
            generateDragonFamily(EntityLibrary.ChromaticDragons.green, event.spawns, 80)
        }

        if (name == Biomes.f_48157_.m_135782_()) {
            generateDragonFamily(EntityLibrary.ChromaticDragons.blue, event.spawns, 80)
        }

        if (name == Biomes.f_48158_.m_135782_()) {
            generateDragonFamily(EntityLibrary.ChromaticDragons.red, event.spawns, 80)
        }

        if (name == Biomes.f_48159_.m_135782_()) {
            generateDragonFamily(EntityLibrary.ChromaticDragons.black, event.spawns, 80)
        }

        if (name == Biomes.f_48199_.m_135782_()) {
            val dragons = listOf(
                EntityLibrary.MetalDragons.bronze,
                EntityLibrary.MetalDragons.iron,
                EntityLibrary.MetalDragons.steel
            )

            // Each of the three metal dragons is added separately with weight 20 and a group size
            // of exactly one.
            for (dragon in dragons) {
                monsterSpawn(dragon.entityType.get(), event.spawns, 20, 1, 1)
            }
        }

        if (name == Biomes.f_48164_.m_135782_()) {
            // The rarer metal dragons use a weight of 5, a quarter of the 20 used above, and also
            // spawn singly.
            monsterSpawn(EntityLibrary.MetalDragons.mithril.entityType.get(), event.spawns, 5, 1, 1)
        }

        if (name == Biomes.f_48163_.m_135782_()) {
            monsterSpawn(EntityLibrary.MetalDragons.adamant.entityType.get(), event.spawns, 5, 1, 1)
        }

        if (name == Biomes.f_48165_.m_135782_()) {
            monsterSpawn(EntityLibrary.MetalDragons.rune.entityType.get(), event.spawns, 5, 1, 1)
        }

        // Plains, sunflower plains or any forest
        if (name == Biomes.f_48202_.m_135782_() || name == Biomes.f_48176_.m_135782_() ||
            event.category == Biome.BiomeCategory.FOREST
        ) {
            // Any forest-category biome qualifies, including ones not named elsewhere, with groups
            // of 3 to 6.
            monsterSpawn(EntityLibrary.goblin.entityType.get(), event.spawns, 50, 3, 6)
        }
    }

    /**
     * The adult and the baby share the same weight, but adults come in groups of 1 to 2 and babies
     * in groups of 2 to 4.
     */
    private fun generateDragonFamily(family: EntityLibrary.DragonFamily, spawns: MobSpawnSettingsBuilder, chance: Int) {
        monsterSpawn(family.adult.entityType.get(), spawns, chance, 1, 2)
        monsterSpawn(family.baby.entityType.get(), spawns, chance, 2, 4)
    }

    /**
     * It builds `SpawnerData(type, weight, minCount, maxCount)` and adds it to the `MONSTER`
     * category; `chance` is passed as the weight, not as a probability.
     */
    private fun monsterSpawn(type: EntityType<*>, spawns: MobSpawnSettingsBuilder, chance: Int, min: Int, max: Int) {
        spawns.m_48376_(MobCategory.MONSTER, MobSpawnSettings.SpawnerData(type, chance, min, max))
    }

    /**
     * This keeps only the vanilla ore families whose config flag is false, flattens their
     * placements, and maps each one to its resource location. For example, with only `enableCoal`
     * off, it yields the two coal placement keys. The list is computed once, at object
     * initialization, and `.get()` there requires every listed placement to carry a key.
     */
    private val featuresToRemove = listOf(
        RSMCConfig.Vanilla.enableCoal to arrayOf(OrePlacements.f_195333_, OrePlacements.f_195332_),
        RSMCConfig.Vanilla.enableCopper to arrayOf(OrePlacements.f_195313_, OrePlacements.f_195312_),
        RSMCConfig.Vanilla.enableIron to arrayOf(
            OrePlacements.f_195334_,
            OrePlacements.f_195335_,
            OrePlacements.f_195336_,
        ),
        RSMCConfig.Vanilla.enableGold to arrayOf(
            OrePlacements.f_195338_,
            OrePlacements.f_195317_,
            OrePlacements.f_195337_,
            OrePlacements.f_195339_,
            OrePlacements.f_195319_
        ),
        RSMCConfig.Vanilla.enableRedstone to arrayOf(OrePlacements.f_195340_, OrePlacements.f_195302_),
        RSMCConfig.Vanilla.enableQuartz to arrayOf(
            OrePlacements.f_195318_,
            OrePlacements.f_195320_
        ),
        RSMCConfig.Vanilla.enableAncientDebris to arrayOf(
            OrePlacements.f_195310_,
            OrePlacements.f_195311_
        ),
        RSMCConfig.Vanilla.enableDiamond to arrayOf(
            OrePlacements.f_195303_,
            OrePlacements.f_195304_,
            OrePlacements.f_195305_
        ),
        RSMCConfig.Vanilla.enableLapis to arrayOf(
            OrePlacements.f_195306_,
            OrePlacements.f_195307_
        ),
        RSMCConfig.Vanilla.enableEmerald to arrayOf(OrePlacements.f_195309_)

    )
        .filterNot { it.first.get() }
        .flatMap { it.second.toList() }
        .map { it.m_203543_().get().m_135782_() }

    /**
     * It resolves the holder at call time, so the placed feature must already be registered.
     */
    private fun addVegetation(generation: BiomeGenerationSettingsBuilder, feature: RegistryObject<PlacedFeature>) {
        generation.m_204201_(GenerationStep.Decoration.VEGETAL_DECORATION, feature.holder.get())
    }

    /**
     * The block runs with `generation` only when the event's name equals one of the given biome
     * keys' locations; an empty vararg never matches.
     */
    private fun BiomeLoadingEvent.match(
        vararg biomes: ResourceKey<Biome>,
        block: (BiomeGenerationSettingsBuilder) -> Unit
    ) {
        if (biomes.map { it.m_135782_() }.contains(name!!)) {
            block(generation)
        }
    }

    /**
     * It returns `generation` on a match and null otherwise, which lets callers chain `?.apply`;
     * like the other overload, it throws on a null biome name.
     */
    private fun BiomeLoadingEvent.match(vararg biomes: ResourceKey<Biome>): BiomeGenerationSettingsBuilder? {
        if (biomes.map { it.m_135782_() }.contains(name!!)) {
            return generation
        }

        return null
    }
}
