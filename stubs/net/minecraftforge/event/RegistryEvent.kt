// Stand-in of the game (Minecraft/Forge/Mojang library) for building and running the mod outside it.
package net.minecraftforge.event

import net.minecraft.core.Registry
import net.minecraftforge.eventbus.api.Event

open class RegistryEvent : Event() {
    class Register(val registry: Registry<*>) : RegistryEvent()
}
