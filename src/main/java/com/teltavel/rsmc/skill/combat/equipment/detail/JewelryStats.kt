package com.teltavel.rsmc.skill.combat.equipment.detail

import com.teltavel.rsmc.codec.recordCodec
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentBonus
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats
import com.mojang.serialization.Codec

/**
 * What one kind of jewelry adds to its equipment detail.
 */
class JewelryStats(
    val requirements: SkillRequirements = SkillRequirements.empty,
    val stats: Map<EquipmentBonus, Int> = emptyMap(),
) {
    companion object {
        val CODEC: Codec<JewelryStats> = recordCodec {
            it.group(
                SkillRequirements.orEmptyFor(JewelryStats::requirements),
                STATS_CODEC.optionalFieldOf("stats", emptyMap()).forGetter(JewelryStats::stats),
            ).apply(it, ::JewelryStats)
        }
    }
}

internal val STATS_CODEC: Codec<Map<EquipmentBonus, Int>> = Codec.unboundedMap(EquipmentStats.CODEC, Codec.INT)
