// Stand-in of the game (Minecraft/Forge/Mojang library) for building and running the mod outside it.
package net.minecraft.world.level.block.entity

import net.minecraft.core.BlockPos
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.state.BlockState
import net.minecraftforge.registries.IForgeRegistryEntry

open class BlockEntity(val type: BlockEntityType<*>, val blockPos: BlockPos, val blockState: BlockState)

class BlockEntityType<T : BlockEntity> private constructor(private val factory: (BlockPos, BlockState) -> T, val validBlocks: Set<Block>) :
    IForgeRegistryEntry<BlockEntityType<*>> {
    override var registryName: ResourceLocation? = null

    fun create(pos: BlockPos, state: BlockState): T = factory(pos, state)

    class Builder<T : BlockEntity> private constructor(private val factory: (BlockPos, BlockState) -> T, private val blocks: Set<Block>) {
        // The dataType is dropped here, while the game's builder keeps it in the type it builds.
        fun build(dataType: Any?) = BlockEntityType(factory, blocks)

        companion object {
            @JvmStatic
            fun <T : BlockEntity> of(factory: (BlockPos, BlockState) -> T, vararg blocks: Block) = Builder(factory, blocks.toSet())
        }
    }
}
