package com.teltavel.rsmc.skill.combat.equipment.special.scripts.misc

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.skill.combat.equipment.special.SpecialAttackScript
import net.minecraft.world.entity.LivingEntity

/**
 * Ends the attacker's melee cooldown, so its next attack lands at once.
 */
class ResetCooldown : SpecialAttackScript {
    override fun onUse(attacker: LivingEntity) {
        attacker.rsmc.cooldowns.remove("lastAttack")
    }
}
