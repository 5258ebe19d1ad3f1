// Stand-in of the game (Minecraft/Forge/Mojang library) for building and running the mod outside it.
package net.minecraftforge.network

import net.minecraft.world.entity.Entity

/** Chooses who receives a message, from a value the caller supplies. */
class PacketDistributor<T> private constructor() {
    /** The receivers of one message: the [target] value the distributor was given. */
    class PacketTarget(val target: Any?)

    fun with(supplier: () -> T) = PacketTarget(supplier())

    companion object {
        /** Every client that tracks the entity. */
        @JvmField
        val TRACKING_ENTITY = PacketDistributor<Entity>()
    }
}
