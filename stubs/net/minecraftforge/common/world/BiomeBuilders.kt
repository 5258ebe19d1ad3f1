// Stand-in of the game (Minecraft/Forge/Mojang library) for building and running the mod outside it.
package net.minecraftforge.common.world

import net.minecraft.world.level.biome.BiomeGenerationSettings
import net.minecraft.world.level.biome.MobSpawnSettings
import net.minecraft.world.level.levelgen.GenerationStep

class BiomeGenerationSettingsBuilder : BiomeGenerationSettings.Builder() {
    fun getFeatures(step: GenerationStep.Decoration) = features.getOrPut(step) { mutableListOf() }
}

class MobSpawnSettingsBuilder : MobSpawnSettings.Builder()
