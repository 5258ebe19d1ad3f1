package com.teltavel.rsmc.skill.slayer

import com.teltavel.rsmc.codec.recordCodec
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.scripts.BooleanMessage
import com.teltavel.rsmc.skill.SkillRequirements
import com.mojang.serialization.Codec
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.level.Level

/**
 * A monster that only attackers meeting [requirements] may fight.
 */
class SlayerMonster(val requirements: SkillRequirements) : PluginObject {
    /**
     * Whether an attacker that meets the requirements may go ahead; a monster with no rule of its
     * own always lets it.
     */
    fun attemptAttack(attacker: LivingEntity, victim: LivingEntity, world: Level) = BooleanMessage(true)

    companion object {
        val CODEC: Codec<SlayerMonster> = recordCodec {
            it.group(
                SkillRequirements.CODEC.fieldOf("requirements").forGetter(SlayerMonster::requirements)
            ).apply(it, ::SlayerMonster)
        }
    }
}
