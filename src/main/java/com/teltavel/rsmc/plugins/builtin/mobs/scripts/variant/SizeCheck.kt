/*
 * Sets a mob's skill levels when it spawns, chosen by its size. The codec reads a map from size,
 * written as a string key, to a map of skill to level, and onSpawn writes each listed level into
 * the mob's rsmc skills.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.scripts.variant

import com.teltavel.rsmc.codec.singleValue
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.mobvariant.MobVariantScript
import com.teltavel.rsmc.skill.Skill
import com.teltavel.rsmc.skill.Skills
import com.mojang.serialization.Codec
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.monster.Phantom
import net.minecraft.world.entity.monster.Slime

class SizeCheck(
    val skills: Map<String, Map<Skill, Int>>
) : MobVariantScript {
    companion object {
        val CODEC = Codec.unboundedMap(
            Codec.STRING,
            Codec.unboundedMap(Skills.codec, Codec.INT)
        ).singleValue(::SizeCheck, SizeCheck::skills)
    }

    override fun onSpawn(self: LivingEntity) {
        // Sized mobs use their size as the lookup key; others count as size 1
        val size = when (self) {
            is Slime -> self.m_33632_()
            is Phantom -> self.m_33172_()
            else -> 1
        }
        // Keys are strings, so a size-2 slime looks up "2"; a size with no entry leaves all skills
        // unchanged.
        val skillSet = skills[size.toString()] ?: return
        val rsmcSkills = self.rsmc.skills
        skillSet.forEach { (skill, level) ->
            rsmcSkills[skill].currentLevel = level
        }
    }
}
