// Stand-in of the game (Minecraft/Forge/Mojang library) for building and running the mod outside it.
package net.minecraft.core

import com.mojang.serialization.Codec
import com.mojang.serialization.DataResult
import net.minecraft.resources.ResourceKey
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.npc.VillagerProfession
import net.minecraft.world.inventory.MenuType
import net.minecraft.world.item.Item
import net.minecraft.world.level.Level
import net.minecraft.world.level.biome.Biome
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.entity.BlockEntityType
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature
import net.minecraft.world.level.levelgen.feature.Feature
import net.minecraft.world.level.levelgen.placement.PlacedFeature
import net.minecraftforge.registries.IForgeRegistryEntry
import java.util.IdentityHashMap
import java.util.Optional

/**
 * Name-keyed registry with identity reverse lookup and bound holders, all filled by register,
 * which also sets the registry name of a Forge entry.
 */
open class Registry<T>(private val key: ResourceKey<out Registry<T>>) : Iterable<T> {
    private val byName = LinkedHashMap<ResourceLocation, T>()
    private val byValue = IdentityHashMap<T, ResourceLocation>()
    private val holders = HashMap<ResourceLocation, Holder<T>>()

    fun key() = key

    fun register(name: ResourceLocation, value: T): T {
        check(name !in byName) { "Duplicate name $name in ${key.m_135782_()}" }
        byName[name] = value
        byValue[value] = name
        holders[name] = Holder.Reference(ResourceKey.m_135785_(key, name), value)
        (value as? IForgeRegistryEntry<*>)?.registryName = name
        return value
    }

    fun get(name: ResourceLocation?): T? = byName[name]

    fun getKey(value: T): ResourceLocation? = byValue[value]

    fun keySet(): Set<ResourceLocation> = byName.keys

    fun getHolder(name: ResourceKey<T>): Optional<Holder<T>> = Optional.ofNullable(holders[name.m_135782_()])

    /**
     * Encoding an unregistered value throws here, where the game's codec returns an error result.
     */
    fun byNameCodec(): Codec<T> = ResourceLocation.CODEC.comapFlatMap(
        { name -> get(name)?.let { DataResult.success(it) } ?: DataResult.error("Unknown name in ${key.m_135782_()}: $name") },
        { getKey(it)!! }
    )

    override fun iterator() = byName.values.iterator()

    companion object {
        private fun <T> key(name: String): ResourceKey<Registry<T>> = ResourceKey.createRegistryKey(ResourceLocation(name))

        @JvmField val DIMENSION_REGISTRY = key<Level>("dimension")
        @JvmField val BIOME_REGISTRY = key<Biome>("worldgen/biome")
        @JvmField val CONFIGURED_FEATURE_REGISTRY = key<ConfiguredFeature<*, *>>("worldgen/configured_feature")
        @JvmField val PLACED_FEATURE_REGISTRY = key<PlacedFeature>("worldgen/placed_feature")

        @JvmField val ITEM = Registry<Item>(key("item"))
        @JvmField val BLOCK = Registry<Block>(key("block"))
        @JvmField val ENTITY_TYPE = Registry<EntityType<*>>(key("entity_type"))
        @JvmField val FEATURE = Registry<Feature<*>>(key("worldgen/feature"))
        @JvmField val VILLAGER_PROFESSION = Registry<VillagerProfession>(key("villager_profession"))
        @JvmField val MENU = Registry<MenuType<*>>(key("menu"))
        @JvmField val BLOCK_ENTITY_TYPE = Registry<BlockEntityType<*>>(key("block_entity_type"))
        @JvmField val CONFIGURED_FEATURE = Registry(CONFIGURED_FEATURE_REGISTRY)
        @JvmField val PLACED_FEATURE = Registry(PLACED_FEATURE_REGISTRY)
    }
}

interface Holder<T> {
    fun value(): T
    fun m_203543_(): Optional<ResourceKey<T>>

    class Reference<T>(private val key: ResourceKey<T>, private val value: T? = null) : Holder<T> {
        override fun value(): T = value ?: throw IllegalStateException("Unbound value: ${key.m_135782_()}")
        override fun m_203543_(): Optional<ResourceKey<T>> = Optional.of(key)
    }
}

class RegistryAccess(private val registries: List<Registry<*>>) {
    @Suppress("UNCHECKED_CAST")
    fun <E> registryOrThrow(key: ResourceKey<out Registry<out E>>): Registry<E> =
        registries.firstOrNull { it.key() == key } as Registry<E>? ?: throw IllegalStateException("Missing registry: ${key.m_135782_()}")

    companion object {
        @JvmStatic
        fun builtin() = RegistryAccess(listOf(
            Registry.ITEM, Registry.BLOCK, Registry.ENTITY_TYPE, Registry.FEATURE, Registry.VILLAGER_PROFESSION, Registry.MENU, Registry.BLOCK_ENTITY_TYPE,
            Registry.CONFIGURED_FEATURE, Registry.PLACED_FEATURE
        ))
    }
}
