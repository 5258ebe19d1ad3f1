// Stand-in of the game (Minecraft/Forge/Mojang library) for building and running the mod outside it.
package net.minecraft.world.level.block.state

import net.minecraft.core.BlockPos
import net.minecraft.core.Direction
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResult
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.context.BlockPlaceContext
import net.minecraft.world.level.BlockGetter
import net.minecraft.world.level.Level
import net.minecraft.world.level.LevelAccessor
import net.minecraft.world.level.LevelReader
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.Mirror
import net.minecraft.world.level.block.RenderShape
import net.minecraft.world.level.block.Rotation
import net.minecraft.world.level.block.entity.BlockEntity
import net.minecraft.world.level.block.state.properties.Property
import net.minecraft.world.level.material.Material
import net.minecraft.world.level.storage.loot.LootContext
import net.minecraft.world.phys.BlockHitResult
import net.minecraft.world.phys.shapes.CollisionContext
import net.minecraft.world.phys.shapes.VoxelShape

abstract class BlockBehaviour(properties: Properties) {
    val material = properties.material

    open fun m_6227_(state: BlockState, level: Level, pos: BlockPos, player: Player, hand: InteractionHand, hit: BlockHitResult) =
        InteractionResult.PASS

    /**
     * Ignores the loot builder and drops the block itself; the game's version rolls the block's
     * loot table.
     */
    open fun m_7381_(state: BlockState, builder: LootContext.Builder): List<ItemStack> =
        listOf(ItemStack(state.block)).filterNot { it.isEmpty }

    open fun m_6240_(level: Level, player: Player, pos: BlockPos, state: BlockState, blockEntity: BlockEntity?, stack: ItemStack) {}
    /**
     * Fixed false here; the game's version depends on the block's shape and fluid.
     */
    open fun m_7420_(state: BlockState, level: BlockGetter, pos: BlockPos) = false
    open fun m_7514_(state: BlockState) = RenderShape.MODEL
    /**
     * Fixed 1.0 here; the game's version returns 0.2 for blocks with a full collision shape.
     */
    open fun m_7749_(state: BlockState?, level: BlockGetter, pos: BlockPos) = 1.0f
    open fun m_7898_(state: BlockState, level: LevelReader, pos: BlockPos) = true
    /**
     * Always a full cube here; the game's version returns the block's shape, or an empty one for
     * blocks without collision.
     */
    open fun m_5940_(state: BlockState, level: BlockGetter, pos: BlockPos, context: CollisionContext) = VoxelShape.BLOCK
    open fun m_5573_(context: BlockPlaceContext): BlockState? = (this as Block).m_49966_()

    open fun m_7417_(state: BlockState, facing: Direction, facingState: BlockState, level: LevelAccessor, pos: BlockPos, facingPos: BlockPos) =
        state

    open fun m_6843_(state: BlockState, rotation: Rotation) = state
    open fun m_6943_(state: BlockState, mirror: Mirror) = state

    class Properties private constructor(val material: Material) {
        companion object {
            @JvmStatic
            fun of(material: Material) = Properties(material)
        }
    }
}

class BlockState(val block: Block, private val values: Map<Property<*>, Comparable<*>>) {
    @Suppress("UNCHECKED_CAST")
    fun <T : Comparable<T>> m_61143_(property: Property<T>): T =
        values[property] as T? ?: throw IllegalArgumentException("Cannot get property $property as it does not exist in $block")

    fun <T : Comparable<T>, V : T> setValue(property: Property<T>, value: V): BlockState {
        require(property in values) { "Cannot set property $property as it does not exist in $block" }
        require(value in property.possibleValues) { "Cannot set property $property to $value on $block" }
        return BlockState(block, values + (property to value))
    }

    fun <T : Comparable<T>, V : T> m_61124_(property: Property<T>, value: V) = setValue(property, value)

    fun m_60767_() = block.material
    fun m_60710_(level: LevelReader, pos: BlockPos) = block.m_7898_(this, level, pos)

    override fun equals(other: Any?) = other is BlockState && other.block === block && other.values == values
    override fun hashCode() = System.identityHashCode(block) * 31 + values.hashCode()
    override fun toString() = "$block$values"
}

class StateDefinition<O, S> private constructor(private val owner: O, private val properties: List<Property<*>>) {
    @Suppress("UNCHECKED_CAST")
    fun m_61090_(): S = BlockState(owner as Block, properties.associateWith { it.possibleValues.first() }) as S

    class Builder<O, S>(private val owner: O) {
        private val properties = mutableListOf<Property<*>>()

        fun m_61104_(vararg added: Property<*>) = apply { properties.addAll(added) }
        fun create() = StateDefinition<O, S>(owner, properties.toList())
    }
}
