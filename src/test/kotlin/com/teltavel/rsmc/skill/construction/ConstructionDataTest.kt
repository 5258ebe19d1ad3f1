/*
 * Checks ConstructionData decoding from JSON through its codec, covering the defaults for missing
 * fields and the nailPower key. It also checks the record that Constructions stores when a block
 * is registered with addConstruction, including its tooltip and guide.
 */
package com.teltavel.rsmc.skill.construction

import com.google.gson.JsonParser
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.loadPlugins
import com.teltavel.rsmc.util.translate
import com.mojang.serialization.JsonOps
import net.minecraft.world.level.block.Blocks
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class ConstructionDataTest {
    private fun read(json: String) = ConstructionData.CODEC.parse(JsonOps.INSTANCE, JsonParser.parseString(json)).result().get()

    @Test
    fun `missing fields take the defaults and the legacy nailPower wins over nails`() {
        // An empty object decodes to 0 nails, no prefab, a craft time of 10 and the misc category.
        val plain = read("{}")
        assertEquals(listOf(0, false, 10, "guide.construction.category.misc"), listOf(plain.nails, plain.prefab, plain.craftTime, plain.category))
        // When both keys are present, nailPower's 5 is kept and nails' 2 is dropped.
        assertEquals(5, read("""{"nails": 2, "nailPower": 5}""").nails)
        assertEquals(2, read("""{"nails": 2}""").nails)
    }

    @Test
    fun `an added construction is stored under its block with its guide and tooltip`() {
        loadPlugins(Constructions)
        val block = Blocks.f_50652_
        // As the asserts below read them back, the arguments give construction level 10, 20.0 XP,
        // the walls category, 3 nails and prefab true.
        with(Constructions) { block.addConstruction(10, 20.0, "walls", 3, true) }

        val data = Constructions[block.m_5456_()]!!
        assertTrue(data.prefab)
        assertEquals(translate("tooltip.item.construction.nails", 3), data.tooltipComponent)
        val name = block.stack().m_41786_()
        with(data.guide) {
            assertEquals(name, title)
            assertEquals("guide.construction.category.walls", category)
            assertEquals(listOf(translate("guide.construction.description", name), translate("guide.construction.nails", 3)), description.lines)
            assertEquals(listOf(Skills["construction"], 10, 20.0), requirements.single().let { listOf(it.skill, it.level, it.xp) })
        }
    }
}
