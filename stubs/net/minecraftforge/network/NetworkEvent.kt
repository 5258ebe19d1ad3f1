// Stand-in of the game (Minecraft/Forge/Mojang library) for building and running the mod outside it.
package net.minecraftforge.network

import net.minecraft.server.level.ServerPlayer

class NetworkEvent {
    class Context(val sender: ServerPlayer?) {
        var packetHandled = false

        fun enqueueWork(work: Runnable) = work.run()
    }
}
