// Stand-in of the game (Minecraft/Forge/Mojang library) for building and running the mod outside it.
package net.minecraft

import java.util.UUID

object Util {
    @JvmField
    val NIL_UUID: UUID = UUID(0L, 0L)
    val f_137441_: UUID get() = NIL_UUID
}
