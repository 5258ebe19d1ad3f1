package com.teltavel.rsmc.skill.combat.equipment.special

import com.teltavel.rsmc.combat.CombatEntities
import com.teltavel.rsmc.combat.EntitySnapshot
import com.teltavel.rsmc.plugins.api.script.BaseScript
import com.teltavel.rsmc.skill.combat.HitResult
import net.minecraft.world.entity.LivingEntity

interface SpecialAttackScript : BaseScript {
    /**
     * Runs when the special attack is used, after its energy is spent.
     */
    fun onUse(attacker: LivingEntity) {}

    /**
     * May change the hit the special attack lands.
     */
    fun onHit(entities: CombatEntities<EntitySnapshot>, hit: HitResult) {}
}
