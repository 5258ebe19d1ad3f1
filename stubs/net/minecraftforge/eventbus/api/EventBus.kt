// Stand-in of the game (Minecraft/Forge/Mojang library) for building and running the mod outside it.
package net.minecraftforge.eventbus.api

typealias SubscribeEvent = net.neoforged.bus.api.SubscribeEvent
typealias IEventBus = net.neoforged.bus.api.IEventBus
typealias Event = net.neoforged.bus.api.Event
