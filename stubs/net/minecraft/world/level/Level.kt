// Stand-in of the game (Minecraft/Forge/Mojang library) for building and running the mod outside it.
package net.minecraft.world.level

import net.minecraft.core.BlockPos
import net.minecraft.core.Registry
import net.minecraft.resources.ResourceKey
import net.minecraft.resources.ResourceLocation
import net.minecraft.sounds.SoundEvent
import net.minecraft.sounds.SoundSource
import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.Item
import net.minecraft.world.level.block.Blocks
import net.minecraft.world.level.block.EntityBlock
import net.minecraft.world.level.block.entity.BlockEntity
import net.minecraft.world.level.block.entity.BlockEntityType
import net.minecraft.world.level.block.state.BlockState
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.event.entity.EntityJoinWorldEvent
import java.util.Optional
import java.util.Random

interface ItemLike {
    fun m_5456_(): Item
}

interface BlockGetter {
    fun m_8055_(pos: BlockPos): BlockState
    fun m_7702_(pos: BlockPos): BlockEntity?

    @Suppress("UNCHECKED_CAST")
    fun <T : BlockEntity> m_141902_(pos: BlockPos, type: BlockEntityType<T>): Optional<T> =
        Optional.ofNullable(m_7702_(pos)?.takeIf { it.type === type } as T?)
}

interface LevelReader : BlockGetter {
    fun m_5776_(): Boolean
    fun isEmptyBlock(pos: BlockPos) = m_8055_(pos).block === Blocks.f_50016_
}

interface LevelAccessor : LevelReader {
    fun m_7731_(pos: BlockPos, state: BlockState, flags: Int): Boolean
    /**
     * Ignores isMoving and always sets air, while the game's level puts back the block for the
     * position's fluid.
     */
    fun removeBlock(pos: BlockPos, isMoving: Boolean) = m_7731_(pos, Blocks.f_50016_.m_49966_(), 3)
}

interface WorldGenLevel : LevelAccessor

open class Level(@JvmField val isClientSide: Boolean, private val dimension: ResourceKey<Level> = OVERWORLD) : WorldGenLevel {
    private val states = HashMap<BlockPos, BlockState>()
    private val blockEntities = HashMap<BlockPos, BlockEntity>()
    val entities = mutableListOf<Entity>()
    var gameTime = 0L
    @JvmField
    val random = Random()

    val f_46443_ get() = isClientSide
    override fun m_5776_() = isClientSide
    fun m_46472_() = dimension

    override fun m_8055_(pos: BlockPos): BlockState = states[pos] ?: Blocks.f_50016_.m_49966_()
    override fun m_7702_(pos: BlockPos) = blockEntities[pos]

    /**
     * Flags are ignored and the result is always true, while the game's level returns false
     * outside the build height.
     */
    override fun m_7731_(pos: BlockPos, state: BlockState, flags: Int): Boolean {
        if (state.block === Blocks.f_50016_) states.remove(pos) else states[pos] = state
        val entity = (state.block as? EntityBlock)?.m_142194_(pos, state)
        if (entity == null) blockEntities.remove(pos) else blockEntities[pos] = entity
        return true
    }

    fun addFreshEntity(entity: Entity): Boolean {
        entity.level = this
        if (MinecraftForge.EVENT_BUS.post(EntityJoinWorldEvent(entity, this)).isCanceled) return false
        return entities.add(entity)
    }

    /**
     * Empty here, so nothing is heard; the game's level plays the sound to nearby players.
     */
    fun playSound(player: Player?, x: Double, y: Double, z: Double, sound: SoundEvent, source: SoundSource, volume: Float, pitch: Float) {}

    companion object {
        @JvmField
        val OVERWORLD: ResourceKey<Level> = ResourceKey.m_135785_(Registry.DIMENSION_REGISTRY, ResourceLocation("overworld"))
    }
}
