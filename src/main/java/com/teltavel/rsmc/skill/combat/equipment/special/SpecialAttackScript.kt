package com.teltavel.rsmc.skill.combat.equipment.special

import com.teltavel.rsmc.plugins.api.script.BaseScript
import net.minecraft.world.entity.LivingEntity

interface SpecialAttackScript : BaseScript {
    /**
     * Runs when the special attack is used, after its energy is spent.
     */
    fun onUse(attacker: LivingEntity) {}
}
