// Stand-in of the game (Minecraft/Forge/Mojang library) for building and running the mod outside it.
package net.minecraft.world.level.material

class Material private constructor(val isSolid: Boolean) {
    fun m_76333_() = isSolid

    companion object {
        @JvmField val AIR = Material(false)
        @JvmField val STONE = Material(true)
        @JvmField val WOOD = Material(true)
        @JvmField val LEAVES = Material(true)
        @JvmField val PLANT = Material(false)
        @JvmField val METAL = Material(true)
    }
}
