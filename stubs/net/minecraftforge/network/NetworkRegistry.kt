// Stand-in of the game (Minecraft/Forge/Mojang library) for building and running the mod outside it.
package net.minecraftforge.network

import net.minecraft.resources.ResourceLocation
import net.minecraftforge.network.simple.SimpleChannel

object NetworkRegistry {
    @JvmStatic
    fun newSimpleChannel(
        name: ResourceLocation,
        networkProtocolVersion: () -> String,
        clientAcceptedVersions: (String) -> Boolean,
        serverAcceptedVersions: (String) -> Boolean
    ): SimpleChannel {
        val version = networkProtocolVersion()
        check(clientAcceptedVersions(version) && serverAcceptedVersions(version)) { "Channel $name refuses its own version $version" }
        return SimpleChannel(name)
    }
}
