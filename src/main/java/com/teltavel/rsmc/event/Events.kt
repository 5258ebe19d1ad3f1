package com.teltavel.rsmc.event

import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.eventbus.api.Event

/** Posts [event] on the game's event bus. */
fun post(event: Event) {
    MinecraftForge.EVENT_BUS.post(event)
}
