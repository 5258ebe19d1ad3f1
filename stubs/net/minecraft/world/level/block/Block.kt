// Stand-in of the game (Minecraft/Forge/Mojang library) for building and running the mod outside it.
package net.minecraft.world.level.block

import net.minecraft.core.BlockPos
import net.minecraft.core.Direction
import net.minecraft.core.Registry
import net.minecraft.network.chat.MutableComponent
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.Items
import net.minecraft.world.level.BlockGetter
import net.minecraft.world.level.ItemLike
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.entity.BlockEntity
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.level.block.state.StateDefinition
import net.minecraft.world.level.block.state.properties.EnumProperty
import net.minecraft.world.level.material.Material
import net.minecraft.world.phys.shapes.VoxelShape
import net.minecraftforge.registries.IForgeRegistryEntry

open class Block(properties: Properties) : BlockBehaviour(properties), ItemLike, IForgeRegistryEntry<Block> {
    override var registryName: ResourceLocation? = null
    protected val f_49792_: StateDefinition<Block, BlockState>
    private var defaultState: BlockState

    init {
        val builder = StateDefinition.Builder<Block, BlockState>(this)
        m_7926_(builder)
        f_49792_ = builder.create()
        defaultState = f_49792_.m_61090_()
    }

    val descriptionId: String get() = "block." + registryName.toString().replace(':', '.')

    protected open fun m_7926_(builder: StateDefinition.Builder<Block, BlockState>) {}

    protected fun m_49959_(state: BlockState) { defaultState = state }

    fun m_49966_() = defaultState

    fun m_49954_(): MutableComponent = TranslatableComponent(descriptionId)

    override fun m_5456_(): Item = Items.AIR.let { Item.BY_BLOCK[this] ?: it }

    /**
     * Checks solidity alone; the game's version also rules out liquid materials.
     */
    open fun m_5568_() = !material.isSolid

    open fun m_6402_(level: Level, pos: BlockPos, state: BlockState, entity: LivingEntity?, stack: ItemStack) {}

    open fun m_7397_(level: BlockGetter, pos: BlockPos, state: BlockState) = ItemStack(this)

    override fun toString() = "Block{$registryName}"
}

interface EntityBlock {
    fun m_142194_(pos: BlockPos, state: BlockState): BlockEntity?
}

abstract class BaseEntityBlock protected constructor(properties: Properties) : Block(properties), EntityBlock {
    override fun m_7514_(state: BlockState) = RenderShape.INVISIBLE

    companion object {
        @JvmStatic
        fun m_49796_(x1: Double, y1: Double, z1: Double, x2: Double, y2: Double, z2: Double) =
            VoxelShape(x1 / 16, y1 / 16, z1 / 16, x2 / 16, y2 / 16, z2 / 16)
    }
}

open class RotatedPillarBlock(properties: Properties) : Block(properties) {
    init {
        m_49959_(m_49966_().setValue(AXIS, Direction.Axis.Y))
    }

    override fun m_7926_(builder: StateDefinition.Builder<Block, BlockState>) {
        builder.m_61104_(AXIS)
    }

    companion object {
        @JvmField
        val AXIS = EnumProperty("axis", Direction.Axis::class.java)
    }
}

enum class RenderShape { INVISIBLE, MODEL }

enum class Rotation(private val quarters: Int) {
    NONE(0), CLOCKWISE_90(1), CLOCKWISE_180(2), COUNTERCLOCKWISE_90(3);

    fun m_55949_(rotation: Int, positions: Int) = (rotation + positions * quarters / 4) % positions
}

enum class Mirror {
    NONE, LEFT_RIGHT, FRONT_BACK;

    fun m_54843_(rotation: Int, positions: Int) = when (this) {
        NONE -> rotation
        LEFT_RIGHT -> Math.floorMod(positions / 2 - rotation, positions)
        FRONT_BACK -> Math.floorMod(-rotation, positions)
    }
}

object Blocks {
    /**
     * Every block here is a plain Block with only a material, so none has the game's own
     * behaviour; the cauldron, for example, is no cauldron block and holds nothing.
     */
    private fun register(name: String, material: Material) =
        Registry.BLOCK.register(ResourceLocation(name), Block(BlockBehaviour.Properties.of(material)))

    @JvmField val f_50016_ = register("air", Material.AIR)
    @JvmField val f_50652_ = register("cobblestone", Material.STONE)
    @JvmField val f_152551_ = register("cobbled_deepslate", Material.STONE)
    @JvmField val f_50134_ = register("netherrack", Material.STONE)
    @JvmField val f_50259_ = register("end_stone", Material.STONE)
    @JvmField val MOSSY_COBBLESTONE = register("mossy_cobblestone", Material.STONE)
    @JvmField val STONE_BRICKS = register("stone_bricks", Material.STONE)
    @JvmField val CHISELED_STONE_BRICKS = register("chiseled_stone_bricks", Material.STONE)
    @JvmField val OBSIDIAN = register("obsidian", Material.STONE)
    @JvmField val AMETHYST_BLOCK = register("amethyst_block", Material.STONE)
    @JvmField val CAULDRON = register("cauldron", Material.METAL)
}
