/*
 * Keeps each entity's special energy in its persistent data and spends it when a special attack is
 * used.
 */
package com.teltavel.rsmc.skill.combat.equipment.special

import net.minecraft.world.entity.LivingEntity

object SpecialAttackHelper {
    private const val ENERGY_KEY = "specialEnergy"
    const val MAX_ENERGY = 100.0

    /**
     * The entity's special energy, full until it first uses a special attack.
     */
    fun getEnergy(entity: LivingEntity): Double =
        entity.persistentData.takeIf { it.contains(ENERGY_KEY) }?.getDouble(ENERGY_KEY) ?: MAX_ENERGY

    fun useAttack(attacker: LivingEntity, attack: SpecialAttack) {
        // Energy is stored before the scripts run; from full, a cost of 50 stores 50.
        attacker.persistentData.putDouble(ENERGY_KEY, getEnergy(attacker) - attack.energyCost)
        attack.scripts.forEach { it.onUse(attacker) }
    }
}
