package com.teltavel.rsmc.skill

import com.teltavel.rsmc.codec.recordCodec
import com.teltavel.rsmc.data.rsmc
import com.mojang.serialization.Codec
import net.minecraft.world.entity.LivingEntity

/**
 * One skill requirement: [level] needed in [skill], and [xp] given when it is applied.
 *
 * @param currentLevel checks the entity's current level instead of the level its XP gives.
 */
class SkillData(
    val skill: Skill,
    val level: Int,
    val xp: Double = 0.0,
    val currentLevel: Boolean = false
) {
    fun isMet(entity: LivingEntity): Boolean {
        val instance = entity.rsmc.skills[skill]
        return (if (currentLevel) instance.currentLevel else instance.level) >= level
    }

    companion object {
        /** Passed as currentLevel to check against the current level. */
        const val currentLevel = true

        val CODEC: Codec<SkillData> = recordCodec { i ->
            i.group(
                Skills.codec.fieldOf("skill").forGetter(SkillData::skill),
                Codec.INT.fieldOf("level").forGetter(SkillData::level),
                Codec.DOUBLE.optionalFieldOf("xp", 0.0).forGetter(SkillData::xp),
                Codec.BOOL.optionalFieldOf("currentLevel", false).forGetter(SkillData::currentLevel),
            ).apply(i, ::SkillData)
        }
    }
}
