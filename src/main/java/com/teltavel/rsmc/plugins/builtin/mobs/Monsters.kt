package com.teltavel.rsmc.plugins.builtin.mobs

import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.plugins.builtin.mobs.scripts.slayertask.SlayerTaskScript
import com.teltavel.rsmc.skill.SkillData
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.slayer.SlayerMonster
import com.teltavel.rsmc.skill.slayer.SlayerMonsters
import net.minecraft.world.entity.EntityType
import net.minecraft.world.item.ItemStack

/**
 * Makes the [entities] slayer monsters that need Slayer [level] to fight, given as a task named
 * [name] under the conditions of [tasks].
 */
fun addMonsterWithTask(
    name: String,
    icon: () -> ItemStack,
    entities: () -> List<EntityType<*>>,
    level: Int,
    tasks: List<SlayerTaskScript>
) {
    SlayerMonsters.builtin {
        val requirements = SkillRequirements(listOf(SkillData(Skills["slayer"]!!, level)))
        entities().forEach { this[it] = SlayerMonster(requirements) }
    }
}
