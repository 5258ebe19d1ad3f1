package com.teltavel.rsmc.skill.combat.equipment.bonus

import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.CombatType
import com.mojang.serialization.Codec

object EquipmentStats {
    private class Bonus(override val name: String) : EquipmentBonus

    /**
     * The bonuses of one combat type: accuracy, defence against it and strength, e.g. "melee_attack".
     */
    class HitStat(val type: CombatType) {
        private val prefix = type.name.lowercase()
        val attack: EquipmentBonus = Bonus("${prefix}_attack")
        val defence: EquipmentBonus = Bonus("${prefix}_defence")
        val strength: EquipmentBonus = Bonus("${prefix}_strength")
    }

    val hitStats = CombatType.values().map(::HitStat)

    operator fun get(type: CombatType) = hitStats.first { it.type == type }

    /**
     * A hit stat's bonus or a skill by name.
     */
    operator fun get(name: String): EquipmentBonus? =
        hitStats.flatMap { listOf(it.attack, it.defence, it.strength) }.find { it.name == name } ?: Skills[name]

    val CODEC: Codec<EquipmentBonus> = Codec.STRING.xmap({ get(it) ?: error("unknown equipment bonus $it") }, EquipmentBonus::name)
}
