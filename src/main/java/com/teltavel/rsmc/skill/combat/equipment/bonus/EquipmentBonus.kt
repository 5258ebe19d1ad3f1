package com.teltavel.rsmc.skill.combat.equipment.bonus

/**
 * A key of an equipment's stats: a hit stat's bonus, or a skill (such as prayer).
 */
interface EquipmentBonus {
    val name: String
}
