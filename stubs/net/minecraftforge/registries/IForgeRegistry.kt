// Stand-in of the game (Minecraft/Forge/Mojang library) for building and running the mod outside it.
package net.minecraftforge.registries

import com.mojang.serialization.Codec
import net.minecraft.core.Registry
import net.minecraft.resources.ResourceLocation

/**
 * Each registry here only wraps a vanilla Registry, taking its codec and lookups straight from it,
 * while the real IForgeRegistry has many more members.
 */
interface IForgeRegistry<V> {
    val codec: Codec<V>
    fun getValue(key: ResourceLocation): V?
}

class ForgeRegistry<V>(val registry: Registry<V>) : IForgeRegistry<V> {
    override val codec get() = registry.byNameCodec()
    override fun getValue(key: ResourceLocation) = registry.get(key)
}

object ForgeRegistries {
    @JvmField val ITEMS: IForgeRegistry<net.minecraft.world.item.Item> = ForgeRegistry(Registry.ITEM)
    @JvmField val BLOCKS: IForgeRegistry<net.minecraft.world.level.block.Block> = ForgeRegistry(Registry.BLOCK)
    @JvmField val ENTITIES: IForgeRegistry<net.minecraft.world.entity.EntityType<*>> = ForgeRegistry(Registry.ENTITY_TYPE)
    @JvmField val BLOCK_ENTITIES: IForgeRegistry<net.minecraft.world.level.block.entity.BlockEntityType<*>> = ForgeRegistry(Registry.BLOCK_ENTITY_TYPE)
    @JvmField val CONTAINERS: IForgeRegistry<net.minecraft.world.inventory.MenuType<*>> = ForgeRegistry(Registry.MENU)
    @JvmField val FEATURES: IForgeRegistry<net.minecraft.world.level.levelgen.feature.Feature<*>> = ForgeRegistry(Registry.FEATURE)
}
