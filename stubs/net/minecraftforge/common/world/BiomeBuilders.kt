// Stand-in of the game (Minecraft/Forge/Mojang library) for building and running the mod outside it.
package net.minecraftforge.common.world

import net.minecraft.world.level.biome.BiomeGenerationSettings
import net.minecraft.world.level.biome.MobSpawnSettings
import net.minecraft.world.level.levelgen.GenerationStep

/** A loading biome's placed features, open to change by step. */
class BiomeGenerationSettingsBuilder : BiomeGenerationSettings.Builder() {
    fun getFeatures(step: GenerationStep.Decoration) = features.getOrPut(step) { mutableListOf() }
}

/** A loading biome's mob spawns. */
class MobSpawnSettingsBuilder : MobSpawnSettings.Builder()
