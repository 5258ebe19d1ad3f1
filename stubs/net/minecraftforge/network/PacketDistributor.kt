// Stand-in of the game (Minecraft/Forge/Mojang library) for building and running the mod outside it.
package net.minecraftforge.network

import net.minecraft.world.entity.Entity

class PacketDistributor<T> private constructor() {
    class PacketTarget(val target: Any?)

    fun with(supplier: () -> T) = PacketTarget(supplier())

    companion object {
        @JvmField
        val TRACKING_ENTITY = PacketDistributor<Entity>()
    }
}
