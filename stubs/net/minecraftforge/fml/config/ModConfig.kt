// Stand-in of the game (Minecraft/Forge/Mojang library) for building and running the mod outside it.
package net.minecraftforge.fml.config

class ModConfig {
    enum class Type { COMMON }
}
