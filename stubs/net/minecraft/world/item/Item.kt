// Stand-in of the game (Minecraft/Forge/Mojang library) for building and running the mod outside it.
package net.minecraft.world.item

import net.minecraft.core.NonNullList
import net.minecraft.core.Registry
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.level.ItemLike
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.Blocks
import net.minecraftforge.registries.IForgeRegistryEntry

open class Item(properties: Properties) : ItemLike, IForgeRegistryEntry<Item> {
    override var registryName: ResourceLocation? = null
    val maxStackSize = properties.maxStackSize
    val maxDamage = properties.maxDamage
    val category = properties.category

    open val descriptionId: String get() = "item." + registryName.toString().replace(':', '.')

    override fun m_5456_() = this

    open fun m_7626_(stack: ItemStack): Component = TranslatableComponent(descriptionId)

    /**
     * Gives the full id such as minecraft:bread, whereas the game's Item gives only the path.
     */
    override fun toString() = registryName?.toString() ?: "unregistered item"

    open class Properties {
        var maxStackSize = 64
            private set
        var maxDamage = 0
            private set
        var category: CreativeModeTab? = null
            private set

        fun tab(tab: CreativeModeTab) = apply { category = tab }
        fun durability(damage: Int) = apply { maxDamage = damage; maxStackSize = 1 }
        /**
         * Returns itself with no effect, whereas in Forge it marks the item as not repairable.
         */
        fun setNoRepair() = this
    }

    companion object {
        @JvmField
        val BY_BLOCK = HashMap<Block, Item>()
    }
}

open class BlockItem(val block: Block, properties: Properties) : Item(properties) {
    /**
     * Adds itself to BY_BLOCK on construction, whereas the game does so when the item is
     * registered.
     */
    init {
        BY_BLOCK[block] = this
    }

    override val descriptionId get() = block.descriptionId
}

abstract class CreativeModeTab(val label: String) {
    abstract fun m_6976_(): ItemStack

    open fun m_6151_(items: NonNullList<ItemStack>) {
        Registry.ITEM.filter { it.category === this }.forEach { items.add(ItemStack(it)) }
    }
}

object Items {
    private fun register(name: String, item: Item = Item(Item.Properties())) = Registry.ITEM.register(ResourceLocation(name), item)
    private fun register(block: Block) = register(Registry.BLOCK.getKey(block)!!.m_135815_(), BlockItem(block, Item.Properties()))

    @JvmField val AIR = register("air", BlockItem(Blocks.f_50016_, Item.Properties()))
    @JvmField val f_42406_ = register("bread")
    @JvmField val f_42572_ = register("cookie")
    @JvmField val f_42486_ = register("cooked_porkchop")
    @JvmField val f_42580_ = register("cooked_beef")
    @JvmField val f_42582_ = register("cooked_chicken")
    @JvmField val f_42659_ = register("cooked_mutton")
    @JvmField val f_42698_ = register("cooked_rabbit")
    @JvmField val f_42674_ = register("baked_potato")
    @JvmField val f_42591_ = register("spider_eye")
    @JvmField val f_42616_ = register("emerald")
    @JvmField val BLAZE_ROD = register("blaze_rod")
    private val cobblestone = register(Blocks.f_50652_)
    private val cobbledDeepslate = register(Blocks.f_152551_)
    private val netherrack = register(Blocks.f_50134_)
    private val endStone = register(Blocks.f_50259_)
}
