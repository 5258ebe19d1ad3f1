// Stand-in of the game (Minecraft/Forge/Mojang library) for building and running the mod outside it.
package net.minecraftforge.event.server

import net.minecraft.server.MinecraftServer
import net.minecraftforge.eventbus.api.Event

class ServerStartingEvent(val server: MinecraftServer) : Event()
