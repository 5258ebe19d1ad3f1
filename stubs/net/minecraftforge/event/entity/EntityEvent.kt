// Stand-in of the game (Minecraft/Forge/Mojang library) for building and running the mod outside it.
package net.minecraftforge.event.entity

import net.minecraft.world.entity.Entity
import net.minecraft.world.level.Level
import net.minecraftforge.eventbus.api.Event
import net.neoforged.bus.api.ICancellableEvent

open class EntityEvent(val entity: Entity) : Event()

class EntityJoinWorldEvent(entity: Entity, val world: Level) : EntityEvent(entity), ICancellableEvent
