// Stand-in of the game (Minecraft/Forge/Mojang library) for building and running the mod outside it.
package net.minecraft.util

object Mth {
    @JvmStatic
    fun m_14107_(value: Double): Int = kotlin.math.floor(value).toInt()
}
