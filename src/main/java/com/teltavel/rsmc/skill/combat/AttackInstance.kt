package com.teltavel.rsmc.skill.combat

import com.teltavel.rsmc.packets.SetSpecialActive
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentBonus
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats
import com.teltavel.rsmc.skill.combat.equipment.detail.EquipmentDetails
import com.teltavel.rsmc.skill.combat.equipment.special.SpecialAttack
import com.teltavel.rsmc.skill.combat.equipment.special.SpecialAttackHelper
import net.minecraft.nbt.CompoundTag
import net.minecraft.world.entity.LivingEntity

/**
 * An attack as it was made: the attacker's equipment bonuses and, by its equipment details key,
 * the weapon whose special attack was armed.
 */
class AttackInstance(val equipment: Map<EquipmentBonus, Int>, private val specialKey: String?) {
    val specialAttack: SpecialAttack?
        get() = specialKey?.let { EquipmentDetails[it]?.weaponDetails?.spec }

    fun toCompoundTag() = CompoundTag().apply {
        put("equipment", CompoundTag().apply { equipment.forEach { (bonus, value) -> putInt(bonus.name, value) } })
        specialKey?.let { putString("special", it) }
    }

    companion object {
        /**
         * The weapon's special attack counts only while it is armed and the attacker has the energy.
         */
        fun from(attacker: LivingEntity): AttackInstance {
            val details = attacker.mainHandItem.getEquipmentDetails()
            val armed = details?.weaponDetails?.spec?.let {
                SetSpecialActive.isActive(attacker) && SpecialAttackHelper.getEnergy(attacker) >= it.energyCost
            } ?: false
            return AttackInstance(
                CombatCalculator.getEquipmentSnapshot(attacker),
                if (armed) EquipmentDetails.keyFor(details!!) else null
            )
        }

        fun fromCompoundTag(tag: CompoundTag): AttackInstance {
            val equipment = tag.getCompound("equipment")
            val stats = equipment.allKeys.mapNotNull { key -> EquipmentStats[key]?.let { it to equipment.getInt(key) } }
            return AttackInstance(stats.toMap(), tag.getString("special").ifEmpty { null })
        }
    }
}
