/*
 * Grows a yew: a vertical log trunk, horizontal log branches on lower levels, and a leaf dome on
 * top. generate runs the three steps in that order, all measured from origin, with height chosen
 * by getHeight. Branch levels and sides come from a shuffled candidate list, and each branch gets
 * shorter the higher it sits.
 */
package com.teltavel.rsmc.world.gen.feature.tree

import com.teltavel.rsmc.library.kit.WoodItemKit
import com.teltavel.rsmc.world.gen.feature.RSMCTreeFeature
import net.minecraft.core.BlockPos
import net.minecraft.core.Direction
import net.minecraft.world.level.WorldGenLevel
import net.minecraft.world.level.block.RotatedPillarBlock
import java.util.Collections
import java.util.Random
import kotlin.random.asKotlinRandom

class YewTreeFeature(wood: WoodItemKit) : RSMCTreeFeature(wood) {
    override fun getHeight(rand: Random): Int {
        // The upper bound is exclusive, so heights run 7 to 13.
        return rand.asKotlinRandom().nextInt(MIN_HEIGHT, MAX_HEIGHT)
    }

    override fun generate(world: WorldGenLevel, random: Random, origin: BlockPos, height: Int) {
        generateTrunk(height, world, origin)
        generateBranches(height, random, world, origin)
        generateLeaves(world, origin, height)
    }

    private fun generateBranches(
        height: Int,
        rand: Random,
        world: WorldGenLevel,
        pos: BlockPos,
    ) {
        // Height 7 to 13 gives heightShift 2 to 8, and between 0 and heightShift−1 branches.
        val heightShift = height - 2 - MIN_BRANCH_HEIGHT
        val branchCount = rand.nextInt(heightShift)

        if (branchCount == 0) return

        val possibleBranches = mutableListOf<Pair<Int, Direction>>()
        val randomOffset = rand.nextInt(2)
        // Each level gets a pair of opposite sides, rotated 90 degrees per level and by
        // randomOffset, so there are 2·(heightShift−1) candidates, never fewer than branchCount.
        for (i in 0 until heightShift - 1) {
            val turn = i + randomOffset
            possibleBranches.add(i to Direction.from2DDataValue(turn % 4))
            possibleBranches.add(i to Direction.from2DDataValue((turn + 2) % 4))
        }
        // All shuffles draw from rand, keeping the pick reproducible for the same Random.
        repeat(SHUFFLE_COUNT) {
            Collections.shuffle(possibleBranches, rand)
        }

        val branches = possibleBranches.take(branchCount)
        for ((h, d) in branches) {
            // Lower branches are longer, rounded half to even: heightShift 6 at h 1 gives 5/6×3 =
            // 2.5, so 2.
            val branchLength = Math.rint(
                ((heightShift - h).toDouble() / heightShift) * MAX_BRANCH_LENGTH
            ).toInt()
            if (branchLength == 0) continue

            generateBranch(world, pos, h + MIN_BRANCH_HEIGHT, branchLength, d)
        }
    }

    /**
     * Generates the trunk of the tree from the bottom to [height], inclusive
     */
    private fun generateTrunk(height: Int, world: WorldGenLevel, pos: BlockPos) {
        for (h in 0..height) {
            trunk(world, pos.above(h))
        }
    }

    private fun generateLeaves(
        world: WorldGenLevel,
        pos: BlockPos,
        height: Int,
    ) {
        (-LEAF_RADIUS until LEAF_RADIUS + 1).forEach { x ->
            val x2 = x * x
            (-LEAF_RADIUS until LEAF_RADIUS + 1).forEach { z ->
                val z2 = z * z
                (0 until LEAF_RADIUS + 1).forEach { y ->
                    val y2 = y * y
                    // Upper half of a radius 2 ball centred on the trunk top: 23 positions,
                    // including the top log itself.
                    if (y2 + x2 + z2 <= LEAF_RADIUS_SQ) {
                        leaf(world, pos.offset(x, y + height, z))
                    }
                }
            }
        }
    }

    private fun branch(world: WorldGenLevel, pos: BlockPos, direction: Direction) {
        // Clears the spot first, then sets the log's axis to the branch's so it lies along it.
        world.removeBlock(pos, false)
        trunk(world, pos) {
            it.setValue(RotatedPillarBlock.AXIS, direction.axis)
        }
    }

    private fun generateBranch(
        world: WorldGenLevel,
        pos: BlockPos,
        height: Int,
        length: Int,
        dir: Direction,
    ) {
        (1..length).forEach { o ->
            branch(world, pos.offset(dir.stepX * o, height, dir.stepZ * o), dir)
        }
        // Generate leaf cluster around end
        val endOfBranch = pos.offset(
            dir.stepX * length,
            height,
            dir.stepZ * length,
        )
        // Leaves cap the tip and its four horizontal neighbours, one of which is the log or trunk
        // behind it.
        leaf(world, endOfBranch.above())
        BRANCH_DIRECTIONS.forEach {
            leaf(world, endOfBranch.relative(it))
        }
    }

    companion object {
        private const val MIN_HEIGHT = 7
        private const val MAX_HEIGHT = 14
        private const val MIN_BRANCH_HEIGHT = 3
        private const val MAX_BRANCH_LENGTH = 3
        private const val LEAF_RADIUS = 2
        private const val LEAF_RADIUS_SQ = LEAF_RADIUS * LEAF_RADIUS

        private const val SHUFFLE_COUNT = 7

        private val BRANCH_DIRECTIONS = Direction.values().filter { it.axis.isHorizontal }
    }
}
