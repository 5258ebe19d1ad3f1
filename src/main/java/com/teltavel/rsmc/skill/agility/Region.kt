/*
 * Describes a box of blocks in one dimension, read from data as dimension, from and to, and tests
 * whether a position lies inside it.
 */
package com.teltavel.rsmc.skill.agility

import com.teltavel.rsmc.codec.recordCodec
import com.mojang.serialization.Codec
import net.minecraft.core.BlockPos
import net.minecraft.resources.ResourceKey
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.level.Level
import net.minecraft.world.phys.Vec3

/**
 * The blocks from [from] to [to], both included, in [dimension]. Each coordinate of [from] is the
 * lower one.
 */
class Region(val dimension: ResourceLocation, val from: BlockPos, val to: BlockPos) {
    fun contains(pos: Vec3, dimension: ResourceKey<Level>): Boolean {
        // The position is floored to its block, so x 4.9 lands in block 4 and counts as inside a
        // region that ends at 4.
        val block = BlockPos(pos)
        // If from.x is greater than to.x, the x range is empty and no position matches.
        return dimension.location() == this.dimension &&
            block.x in from.x..to.x && block.y in from.y..to.y && block.z in from.z..to.z
    }

    companion object {
        val CODEC: Codec<Region> = recordCodec { i ->
            i.group(
                ResourceLocation.CODEC.fieldOf("dimension").forGetter(Region::dimension),
                BlockPos.CODEC.fieldOf("from").forGetter(Region::from),
                BlockPos.CODEC.fieldOf("to").forGetter(Region::to),
            ).apply(i, ::Region)
        }
    }
}
