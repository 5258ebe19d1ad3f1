// Stand-in of the game (Minecraft/Forge/Mojang library) for building and running the mod outside it.
package net.minecraft.util

/** A value with a name used when it is saved. */
interface StringRepresentable {
    /** getSerializedName */
    fun m_7912_(): String
}
