// Stand-in of the game (Minecraft/Forge/Mojang library) for building and running the mod outside it.
package net.minecraft.world.level.levelgen

class VerticalAnchor private constructor(val y: Int) {
    companion object {
        @JvmStatic
        fun absolute(y: Int) = VerticalAnchor(y)
    }
}
