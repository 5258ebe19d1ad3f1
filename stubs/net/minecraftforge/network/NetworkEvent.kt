// Stand-in of the game (Minecraft/Forge/Mojang library) for building and running the mod outside it.
package net.minecraftforge.network

import net.minecraft.server.level.ServerPlayer

class NetworkEvent {
    /** What a message handler gets: who sent the message (null when the server sent it). */
    class Context(val sender: ServerPlayer?) {
        var packetHandled = false

        /** The game runs [work] on the receiving side's main thread; the stand-in has one thread and runs it now. */
        fun enqueueWork(work: Runnable) = work.run()
    }
}
