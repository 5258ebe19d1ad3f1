// Stand-in of the game (Minecraft/Forge/Mojang library) for building and running the mod outside it.
package net.minecraft.data.worldgen.placement

import net.minecraft.core.Holder
import net.minecraft.core.Registry
import net.minecraft.resources.ResourceKey
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.level.levelgen.placement.HeightmapPlacement
import net.minecraft.world.level.levelgen.placement.PlacedFeature

/**
 * Stands in for vanilla placement constants: one heightmap placement and named ore holders that
 * are never bound, so their value() throws, unlike the game's registered placed features.
 */
object PlacementUtils {
    @JvmField
    val f_195354_ = HeightmapPlacement("world_surface_wg")
}

object OrePlacements {
    private fun ore(name: String): Holder<PlacedFeature> =
        Holder.Reference(ResourceKey.m_135785_(Registry.PLACED_FEATURE_REGISTRY, ResourceLocation(name)))

    @JvmField val f_195332_ = ore("ore_coal_upper")
    @JvmField val f_195333_ = ore("ore_coal_lower")
    @JvmField val f_195312_ = ore("ore_copper")
    @JvmField val f_195313_ = ore("ore_copper_large")
    @JvmField val f_195334_ = ore("ore_iron_upper")
    @JvmField val f_195335_ = ore("ore_iron_middle")
    @JvmField val f_195336_ = ore("ore_iron_small")
    @JvmField val f_195338_ = ore("ore_gold")
    @JvmField val f_195317_ = ore("ore_gold_deltas")
    @JvmField val f_195337_ = ore("ore_gold_extra")
    @JvmField val f_195339_ = ore("ore_gold_lower")
    @JvmField val f_195319_ = ore("ore_gold_nether")
    @JvmField val f_195340_ = ore("ore_redstone")
    @JvmField val f_195302_ = ore("ore_redstone_lower")
    @JvmField val f_195318_ = ore("ore_quartz_deltas")
    @JvmField val f_195320_ = ore("ore_quartz_nether")
    @JvmField val f_195310_ = ore("ore_ancient_debris_large")
    @JvmField val f_195311_ = ore("ore_debris_small")
    @JvmField val f_195303_ = ore("ore_diamond")
    @JvmField val f_195304_ = ore("ore_diamond_large")
    @JvmField val f_195305_ = ore("ore_diamond_buried")
    @JvmField val f_195306_ = ore("ore_lapis")
    @JvmField val f_195307_ = ore("ore_lapis_buried")
    @JvmField val f_195309_ = ore("ore_emerald")
}
