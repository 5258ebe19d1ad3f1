// Stand-in of the game (Minecraft/Forge/Mojang library) for building and running the mod outside it.
package net.minecraftforge.event.world

import net.minecraft.resources.ResourceLocation
import net.minecraft.world.level.biome.Biome
import net.minecraftforge.common.world.BiomeGenerationSettingsBuilder
import net.minecraftforge.common.world.MobSpawnSettingsBuilder
import net.minecraftforge.eventbus.api.Event

class BiomeLoadingEvent(
    val name: ResourceLocation?,
    val category: Biome.BiomeCategory,
    val generation: BiomeGenerationSettingsBuilder,
    val spawns: MobSpawnSettingsBuilder
) : Event()
