// Stand-in of the game (Minecraft/Forge/Mojang library) for building and running the mod outside it.
package net.minecraftforge.fml.javafmlmod

import net.minecraftforge.eventbus.api.IEventBus
import net.neoforged.bus.api.BusBuilder

class FMLJavaModLoadingContext private constructor() {
    val modEventBus: IEventBus = BusBuilder.builder().build()

    companion object {
        private val context = FMLJavaModLoadingContext()

        @JvmStatic
        fun get() = context
    }
}
