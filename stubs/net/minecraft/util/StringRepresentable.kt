// Stand-in of the game (Minecraft/Forge/Mojang library) for building and running the mod outside it.
package net.minecraft.util

interface StringRepresentable {
    fun m_7912_(): String
}
