// Stand-in of the game (Minecraft/Forge/Mojang library) for building and running the mod outside it.
package net.minecraft.world.level.levelgen

class GenerationStep private constructor() {
    enum class Decoration { SURFACE_STRUCTURES, UNDERGROUND_ORES, VEGETAL_DECORATION }
}
