/*
 * Decodes guide icons through GuideIcon.CODEC: an object with id and Count gives an
 * ItemStackGuideIcon, and one with texture and color gives a ColoredIconGuideIcon.
 */
package com.teltavel.rsmc.skill.guide

import com.google.gson.JsonParser
import com.teltavel.rsmc.skill.guide.icon.ColoredIconGuideIcon
import com.teltavel.rsmc.skill.guide.icon.GuideIcon
import com.teltavel.rsmc.skill.guide.icon.ItemStackGuideIcon
import com.mojang.serialization.JsonOps
import net.minecraft.world.item.Items
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Test

class GuideIconTest {
    private fun read(json: String) = GuideIcon.CODEC.parse(JsonOps.INSTANCE, JsonParser.parseString(json)).result().get()

    @Test
    fun `an icon is an item stack or a coloured texture`() {
        assertSame(Items.BLAZE_ROD, (read("""{"id": "minecraft:blaze_rod", "Count": 2}""") as ItemStackGuideIcon).stack.item)
        val coloured = read("""{"texture": "rsmc:textures/gui/star.png", "color": 16711680}""") as ColoredIconGuideIcon
        // The texture comes back as the same namespaced path text, and the colour as the given
        // integer.
        assertEquals(listOf("rsmc:textures/gui/star.png", 16711680), listOf(coloured.texture.toString(), coloured.color))
    }
}
