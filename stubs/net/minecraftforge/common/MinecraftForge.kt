// Stand-in of the game (Minecraft/Forge/Mojang library) for building and running the mod outside it.
package net.minecraftforge.common

import net.minecraftforge.eventbus.api.IEventBus
import net.neoforged.bus.api.BusBuilder

object MinecraftForge {
    @JvmField
    val EVENT_BUS: IEventBus = BusBuilder.builder().build()
}
