package com.teltavel.rsmc.skill.combat

import com.teltavel.rsmc.combat.CombatEntities
import com.teltavel.rsmc.combat.EntitySnapshot
import com.teltavel.rsmc.data.RSMCEquipmentSlot
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.event.combat.AttackEvent
import com.teltavel.rsmc.event.combat.CombatEventDetails
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentBonus
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats
import com.teltavel.rsmc.skill.combat.equipment.special.SpecialAttack
import net.minecraft.world.damagesource.DamageSource
import net.minecraft.world.entity.EquipmentSlot
import net.minecraft.world.entity.LivingEntity
import net.minecraftforge.common.MinecraftForge

object CombatCalculator {
    /**
     * XP per point of damage; constitution gets a third of it on top.
     */
    private const val EXP_PER_DAMAGE = 0.4

    /**
     * The summed stats of everything the entity holds and wears.
     */
    fun getEquipmentSnapshot(entity: LivingEntity): Map<EquipmentBonus, Int> {
        val total = mutableMapOf<EquipmentBonus, Int>()
        val stacks = EquipmentSlot.values().map(entity::m_6844_) + RSMCEquipmentSlot.values().map(entity.rsmc.equipment.inventory::get)
        stacks.forEach { stack ->
            stack.getEquipmentDetails()?.stats?.forEach { (bonus, value) -> total[bonus] = (total[bonus] ?: 0) + value }
        }
        return total
    }

    private fun EntitySnapshot.level(skill: String) =
        entity.rsmc.skills.getOrNull(Skills[skill])?.effectiveLevel ?: 1

    /**
     * Rolls the attacker's accuracy, (level + 8) × (attack bonus + 64), against the target's defence,
     * then on a hit rolls the damage up to (level + 8) × (strength bonus + 64) / 64. The special
     * attack's scripts and the attacker's attack event may change the result.
     */
    fun calculateHit(
        entities: CombatEntities<EntitySnapshot>,
        type: CombatType,
        source: DamageSource,
        specialAttack: SpecialAttack?,
    ): HitResult {
        val (attacker, target) = entities
        val stat = EquipmentStats[type]
        val (accuracySkill, strengthSkill) = when (type) {
            CombatType.MELEE -> "attack" to "strength"
            CombatType.RANGED -> "ranged" to "ranged"
            CombatType.MAGIC -> "magic" to "magic"
        }
        val random = attacker.entity.m_21187_()
        val accuracy = (attacker.level(accuracySkill) + 8) * (attacker[stat.attack] + 64)
        val defence = (target.level("defence") + 8) * (target[stat.defence] + 64)
        val maxHit = (attacker.level(strengthSkill) + 8) * (attacker[stat.strength] + 64) / 64
        val damage = if (random.nextInt(accuracy + 1) > random.nextInt(defence + 1)) random.nextInt(maxHit + 1) else 0

        val hit = HitResult(damage.toFloat(), damage * EXP_PER_DAMAGE)
        MinecraftForge.EVENT_BUS.post(AttackEvent.OnAttack(entities, CombatEventDetails(type, source, specialAttack), hit, random))
        return hit
    }
}
