/*
 * Parses one agility course with two checkpoints straight from JSON through AgilityCourse.CODEC
 * and moves a player through their regions. Progress is kept as the name of the last checkpoint
 * reached, stored in the player's persistent data under the key passed to updateProgress. XP is
 * checked after each step, first on a server-side player and then on a client-side one.
 */
package com.teltavel.rsmc.skill.agility

import com.google.gson.JsonParser
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.guide.icon.ItemStackGuideIcon
import com.teltavel.rsmc.skill.loadPlugins
import com.mojang.serialization.JsonOps
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.Items
import net.minecraft.world.level.Level
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Test

class AgilityCourseTest {
    /**
     * Builds an overworld region from x to x + 1, y 0 to 3 and z 0 to 1; the positions used below
     * all sit at y 1 and z 0.5.
     */
    private fun region(x: Int) = """{"dimension": "minecraft:overworld", "from": [$x, 0, 0], "to": [${x + 1}, 3, 1]}"""

    private val json = """{
        "name": {"text": "Rooftops"}, "lines": [{"text": "Jump"}, {"text": "Run"}],
        "requirements": [{"skill": "agility", "level": 1, "xp": 1}],
        "checkpoints": {
            "start": {"region": ${region(0)}, "requirements": [{"skill": "agility", "level": 1, "xp": 5}]},
            "end": {"region": ${region(10)}, "previous": ["start"], "requirements": [{"skill": "agility", "level": 1, "xp": 10}]}
        },
        "icon": {"id": "minecraft:blaze_rod", "Count": 1}
    }"""

    @Test
    fun `a checkpoint counts only after a predecessor and gives the merged XP on the server once`() {
        loadPlugins()
        Items.BLAZE_ROD
        val course = AgilityCourse.CODEC.parse(JsonOps.INSTANCE, JsonParser.parseString(json)).result().get()
        val player = Player(Level(false))
        val xp = { player.rsmc.skills[Skills["agility"]!!].xp }
        fun at(x: Double) {
            player.teleportTo(x, 1.0, 0.5)
            course.updateProgress(player, "rooftops")
        }

        // The end region is entered first, and nothing is recorded, because end lists start as its
        // only predecessor.
        at(10.5)
        assertEquals("", player.persistentData.getString("rooftops"))
        // After these two steps XP is 6, the course's 1 plus the start's 5, given once; reaching
        // the end then adds 1 plus 10, for 17.
        at(0.5)
        at(1.5)
        assertEquals("start", player.persistentData.getString("rooftops"))
        assertEquals(6.0, xp())
        at(11.5)
        assertEquals("end", player.persistentData.getString("rooftops"))
        assertEquals(17.0, xp())

        // On a client-side level the checkpoint is still recorded, but no XP is given.
        val client = Player(Level(true))
        client.teleportTo(0.5, 1.0, 0.5)
        course.updateProgress(client, "rooftops")
        assertEquals("start", client.persistentData.getString("rooftops"))
        assertEquals(0.0, client.rsmc.skills[Skills["agility"]!!].xp)

        val guide = course.guide!!
        assertEquals(2, guide.description.lines.size)
        assertSame(Items.BLAZE_ROD, (guide.icon as ItemStackGuideIcon).stack.item)
    }
}
