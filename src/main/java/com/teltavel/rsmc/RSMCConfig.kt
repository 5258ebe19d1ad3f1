/*
 * Declares the mod's common config on one shared ForgeConfigSpec builder. Each value is defined as
 * its property initialises, so the keys are added in declaration order: the top-level keys, then
 * each ore's section, then the vanilla toggles. build() runs last. Callers read each value once
 * Forge has loaded the file against spec.
 */
package com.teltavel.rsmc

import com.teltavel.rsmc.world.gen.feature.RuneAltarRuinsFeature
import net.minecraftforge.common.ForgeConfigSpec
import net.minecraftforge.common.ForgeConfigSpec.BooleanValue
import net.minecraftforge.common.ForgeConfigSpec.IntValue

/**
 * The mod's common config. The groups are built in order with the rest, so [spec] holds them all
 * whichever value is read first.
 */
object RSMCConfig {
    /**
     * The nested classes share this builder and define their values on it from their own
     * initializers.
     */
    private val builder = ForgeConfigSpec.Builder()

    /** The average number of chunks per rune essence portal. */
    val runeEssencePortalChance: IntValue = builder.defineInRange("runeEssencePortalChance", 200, 1, 100_000)
    val ectofuntusChance: IntValue = builder.defineInRange("ectofuntusChance", 200, 1, 100_000)
    val enableEctofuntus: BooleanValue = builder.define("enableEctofuntus", true)
    val enableRuneAltarRuins: BooleanValue = builder.define("enableRuneAltarRuins", true)
    val enableRuneEssencePortals: BooleanValue = builder.define("enableRuneEssencePortals", true)
    val runeAltarGenerationType: ForgeConfigSpec.EnumValue<RuneAltarRuinsFeature.GenerationType> =
        builder.defineEnum("runeAltarGenerationType", RuneAltarRuinsFeature.GenerationType.BIOME)

    /**
     * These are created before spec, so their entries land in the built spec. If they were
     * declared below spec, they would be left out.
     */
    val Ores = OreConfigs()
    val Vanilla = VanillaConfig()
    val spec: ForgeConfigSpec = builder.build()

    class OreConfigs {
        val gem = OreConfig("gem", 4, 3, -48, 16)
        val coal = OreConfig("coal", 12, 10, 0, 128)
        val silver = OreConfig("silver", 8, 4, -32, 32)
        // The arguments are name, size, count, minHeight and maxHeight. For example, adamant
        // defaults to 2 veins of size 4 per chunk, between heights -64 and -16.
        val adamant = OreConfig("adamant", 4, 2, -64, -16)
    }

    /** One ore: whether it generates, its vein size, veins per chunk and the heights between. */
    class OreConfig(name: String, size: Int, count: Int, minHeight: Int, maxHeight: Int) {
        /**
         * Opens the section ore_<name>, for example ore_gem, so every value below is keyed inside
         * it.
         */
        init {
            builder.push("ore_$name")
        }

        val enabled: BooleanValue = builder.define("enabled", true)
        val size: IntValue = builder.defineInRange("size", size, 1, 64)
        val count: IntValue = builder.defineInRange("count", count, 0, 256)
        val minHeight: IntValue = builder.defineInRange("minHeight", minHeight, -64, 320)
        val maxHeight: IntValue = builder.defineInRange("maxHeight", maxHeight, -64, 320)

        /**
         * Kotlin runs initializers and init blocks in source order, so this runs after the five
         * values are defined. It closes the section, so the next ore starts at the top level.
         */
        init {
            builder.pop()
        }
    }

    /** Whether each vanilla ore still generates. */
    class VanillaConfig {
        val enableCoal: BooleanValue = builder.define("enableVanillaCoal", true)
        val enableCopper: BooleanValue = builder.define("enableVanillaCopper", true)
        val enableIron: BooleanValue = builder.define("enableVanillaIron", true)
        val enableGold: BooleanValue = builder.define("enableVanillaGold", true)
        val enableRedstone: BooleanValue = builder.define("enableVanillaRedstone", true)
        val enableQuartz: BooleanValue = builder.define("enableVanillaQuartz", true)
        val enableAncientDebris: BooleanValue = builder.define("enableVanillaAncientDebris", true)
        val enableDiamond: BooleanValue = builder.define("enableVanillaDiamond", true)
        val enableLapis: BooleanValue = builder.define("enableVanillaLapis", true)
        val enableEmerald: BooleanValue = builder.define("enableVanillaEmerald", true)
    }
}
