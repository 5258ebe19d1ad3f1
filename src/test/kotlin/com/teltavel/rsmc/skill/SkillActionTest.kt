/*
 * Loads two skill actions from JSON through the plugin loader, one written as an object with a
 * requirements list and one as a bare array, then checks them on a fresh server-side player. A
 * listener on the Forge bus records the key of each SkillActionEvent, so the order of completions
 * can be asserted.
 */
package com.teltavel.rsmc.skill

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.event.skill.SkillActionEvent
import com.teltavel.rsmc.skill.action.SkillActions
import net.minecraft.world.entity.player.Player
import net.minecraft.world.level.Level
import net.minecraftforge.common.MinecraftForge
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class SkillActionTest {
    @Test
    fun `completing an action gives its XP times the multiplier, posts its key and opens what needed the level`() {
        loadPlugins(
            SkillActions, files = mapOf(
                "skillActions/pick.json" to """{"requirements": [{"skill": "thieving", "level": 5, "xp": 10}]}""",
                "skillActions/climb.json" to """[{"skill": "agility", "level": 1, "xp": 4.5}]""",
            )
        )
        val keys = mutableListOf<String>()
        MinecraftForge.EVENT_BUS.addListener(SkillActionEvent::class.java) { keys += it.key }
        val player = Player(Level(false))
        val pick = SkillActions["pick"]!!

        // At the starting level the thieving requirement of level 5 is not met, so both checks
        // fail, and checkAndNotify adds exactly one message.
        assertFalse(pick.canAccess(player))
        assertFalse(pick.checkAndNotify(player))
        assertEquals(1, player.messages.size)

        // 40 times the listed 10 XP gives the 400 asserted below, which lifts thieving past level
        // 5, so the later check passes without adding a message.
        pick.onComplete(player, 40)
        SkillActions["climb"]!!.onComplete(player)

        assertEquals(400.0, player.rsmc.skills[Skills.THIEVING!!].xp)
        assertEquals(4.5, player.rsmc.skills[Skills["agility"]!!].xp)
        assertEquals(listOf("pick", "climb"), keys)
        assertTrue(pick.checkAndNotify(player))
        assertEquals(1, player.messages.size)
    }
}
