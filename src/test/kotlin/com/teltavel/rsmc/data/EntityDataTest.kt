/*
 * Checks a skill's XP threshold for level 2, how a level gain lifts the current level, and a few
 * effectiveness values.
 */
package com.teltavel.rsmc.data

import com.teltavel.rsmc.skill.Skill
import net.minecraft.world.entity.player.Player
import net.minecraft.world.level.Level
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class EntityDataTest {
    private val player = Player(Level(false))

    @Test
    fun `XP gives levels from 83 on, and a level gained lifts the boosted current level too`() {
        val skill = player.rsmc.skills[Skill("mining")]
        skill.currentLevel = 5
        // 82 XP keeps level 1 and current level 5; the 83rd point gives level 2 and raises the
        // current level to 6.
        skill.addXP(82.0, player)
        assertEquals(listOf(1, 5), listOf(skill.level, skill.currentLevel))
        skill.addXP(1.0, player)
        assertEquals(listOf(2, 6), listOf(skill.level, skill.currentLevel))
        // At current level 6, an argument of 10 gives 0.0 and an argument of 0 gives 0.06; a bare
        // instance at current level 150 gives 1.0.
        assertEquals(listOf(0.0, 0.06, 1.0), listOf(skill.getEffectiveness(10), skill.getEffectiveness(0), SkillInstance().apply { currentLevel = 150 }.getEffectiveness(0)))
    }
}
