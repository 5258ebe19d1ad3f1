// Stand-in of the game (Minecraft/Forge/Mojang library) for building and running the mod outside it.
package net.minecraftforge.fml

import net.minecraftforge.common.ForgeConfigSpec
import net.minecraftforge.fml.config.ModConfig

class ModLoadingContext private constructor() {
    fun registerConfig(type: ModConfig.Type, spec: ForgeConfigSpec) {}

    companion object {
        private val context = ModLoadingContext()

        @JvmStatic
        fun get() = context
    }
}
