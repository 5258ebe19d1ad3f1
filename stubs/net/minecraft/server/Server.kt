// Stand-in of the game (Minecraft/Forge/Mojang library) for building and running the mod outside it.
package net.minecraft.server

import net.minecraft.core.RegistryAccess
import net.minecraft.world.level.Level

class MinecraftServer(private val registryAccess: RegistryAccess = RegistryAccess.builtin()) {
    private val overworld = Level(false)

    fun registryAccess() = registryAccess
    fun overworld() = overworld
}
