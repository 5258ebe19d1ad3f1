package com.teltavel.rsmc.world.abyss

import com.teltavel.rsmc.scripting.Location
import com.teltavel.rsmc.util.rsmcRL
import net.minecraft.core.Registry
import net.minecraft.resources.ResourceKey
import net.minecraft.world.level.Level

object AbyssData {
    val dimension: ResourceKey<Level> = ResourceKey.m_135785_(Registry.DIMENSION_REGISTRY, rsmcRL("abyss"))

    /** Where a player in the abyss lands on passing an obstacle: its middle. */
    val spawnLocation = Location(0.5, 64.0, 0.5, 0f, 0f)
}
