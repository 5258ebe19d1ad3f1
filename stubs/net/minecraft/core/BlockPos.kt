// Stand-in of the game (Minecraft/Forge/Mojang library) for building and running the mod outside it.
package net.minecraft.core

import com.mojang.serialization.Codec
import com.mojang.serialization.DataResult
import net.minecraft.world.phys.Vec3

/**
 * Integer block position and directions; from2DDataValue wraps negatives with floorMod, so -1
 * gives EAST, where the game takes an absolute remainder and gives WEST.
 */
data class BlockPos(val x: Int, val y: Int, val z: Int) {
    constructor(pos: Vec3) : this(Math.floor(pos.x).toInt(), Math.floor(pos.y).toInt(), Math.floor(pos.z).toInt())

    fun above() = above(1)
    fun above(n: Int) = BlockPos(x, y + n, z)
    fun m_7495_() = BlockPos(x, y - 1, z)
    fun offset(dx: Int, dy: Int, dz: Int) = BlockPos(x + dx, y + dy, z + dz)
    fun relative(direction: Direction) = offset(direction.stepX, direction.stepY, direction.stepZ)

    companion object {
        @JvmField
        val CODEC: Codec<BlockPos> = Codec.INT.listOf().comapFlatMap(
            { if (it.size == 3) DataResult.success(BlockPos(it[0], it[1], it[2])) else DataResult.error("Not 3 coordinates: $it") },
            { listOf(it.x, it.y, it.z) }
        )
    }
}

enum class Direction(val stepX: Int, val stepY: Int, val stepZ: Int, private val data2d: Int) {
    DOWN(0, -1, 0, -1), UP(0, 1, 0, -1), NORTH(0, 0, -1, 2), SOUTH(0, 0, 1, 0), WEST(-1, 0, 0, 1), EAST(1, 0, 0, 3);

    val axis: Axis get() = if (stepX != 0) Axis.X else if (stepY != 0) Axis.Y else Axis.Z

    enum class Axis(val isHorizontal: Boolean) { X(true), Y(false), Z(true) }

    companion object {
        @JvmStatic
        fun from2DDataValue(value: Int): Direction = values().first { it.data2d == Math.floorMod(value, 4) }
    }
}
