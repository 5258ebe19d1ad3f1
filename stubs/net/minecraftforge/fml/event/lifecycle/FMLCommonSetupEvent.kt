// Stand-in of the game (Minecraft/Forge/Mojang library) for building and running the mod outside it.
package net.minecraftforge.fml.event.lifecycle

import net.minecraftforge.eventbus.api.Event

/** Posted on the mod bus once registries are filled, for setup common to both sides. */
class FMLCommonSetupEvent : Event()
