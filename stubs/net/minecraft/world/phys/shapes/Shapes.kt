// Stand-in of the game (Minecraft/Forge/Mojang library) for building and running the mod outside it.
package net.minecraft.world.phys.shapes

data class VoxelShape(val minX: Double, val minY: Double, val minZ: Double, val maxX: Double, val maxY: Double, val maxZ: Double) {
    companion object {
        @JvmField
        val BLOCK = VoxelShape(0.0, 0.0, 0.0, 1.0, 1.0, 1.0)
    }
}

interface CollisionContext
