// Stand-in of the game (Minecraft/Forge/Mojang library) for building and running the mod outside it.
package net.minecraft.world.phys

import net.minecraft.core.BlockPos

data class Vec3(val x: Double, val y: Double, val z: Double) {
    fun multiply(fx: Double, fy: Double, fz: Double) = Vec3(x * fx, y * fy, z * fz)
}

class BlockHitResult(val blockPos: BlockPos)
