/*
 * Announces a kill on the game bus: postEvents builds one KillEvent from the attacker and target
 * snapshots and the attack's details, then posts it.
 */
package com.teltavel.rsmc.event.combat

import com.teltavel.rsmc.combat.CombatEntities
import com.teltavel.rsmc.combat.EntitySnapshot
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.eventbus.api.Event

/**
 * Posted on the game bus when an attacker kills its target.
 */
class KillEvent(val entities: CombatEntities<EntitySnapshot>, val details: CombatEventDetails) : Event() {
    companion object {
        fun postEvents(entities: CombatEntities<EntitySnapshot>, details: CombatEventDetails) {
            MinecraftForge.EVENT_BUS.post(KillEvent(entities, details))
        }
    }
}
