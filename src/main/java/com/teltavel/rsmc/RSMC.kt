/*
 * Sets the mod up at load. The @Mod class's constructor runs once and registers the deferred
 * registries on the mod event bus, then the common config and the packet channel. Last, it puts
 * the event handlers and plugins on the game bus.
 */
package com.teltavel.rsmc

import com.teltavel.rsmc.eventhandler.CombatEventHandler
import com.teltavel.rsmc.library.container.ContainerLibrary
import com.teltavel.rsmc.library.entity.EntityLibrary
import com.teltavel.rsmc.library.feature.FeatureLibrary
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.tileentity.BlockEntityLibrary
import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.plugins.RSMCPlugins
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.fml.ModLoadingContext
import net.minecraftforge.fml.common.Mod
import net.minecraftforge.fml.config.ModConfig
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext

/**
 * The mod: registers its registries, creative tabs, config and packets, and its handlers and
 * plugins on the game bus.
 */
@Mod("rsmc")
class RSMC {
    init {
        val bus = FMLJavaModLoadingContext.get().modEventBus
        // Naming the object forces its initializer to run here, before any registry is registered.
        ItemGroups
        ItemLibrary.register(bus)
        BlockEntityLibrary.register(bus)
        ContainerLibrary.register(bus)
        EntityLibrary.register(bus)
        FeatureLibrary.register(bus)
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, RSMCConfig.spec)
        RSMCPacketHandler.register()
        // FeatureLibrary sits on both buses: its registry goes on the mod bus above, and its event
        // listeners go on the game bus here.
        listOf(CombatEventHandler, FeatureLibrary, MobVariants, RSMCPlugins).forEach(MinecraftForge.EVENT_BUS::register)
    }
}
