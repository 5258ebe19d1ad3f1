package com.teltavel.rsmc.event.combat

import com.teltavel.rsmc.combat.CombatEntities
import com.teltavel.rsmc.combat.EntitySnapshot
import com.teltavel.rsmc.skill.combat.HitResult
import net.minecraftforge.eventbus.api.Event
import java.util.Random

abstract class AttackEvent(val entities: CombatEntities<EntitySnapshot>, val details: CombatEventDetails) : Event() {
    /**
     * Posted on the game bus once an attack's hit is rolled; handlers may change the hit.
     */
    class OnAttack(
        entities: CombatEntities<EntitySnapshot>,
        details: CombatEventDetails,
        val hit: HitResult,
        val random: Random,
    ) : AttackEvent(entities, details) {
        fun damage(block: HitResult.() -> Unit) = hit.block()
    }
}
