/*
 * Loads two potion ingredients from JSON files named after their item ids: a herb with an effect,
 * potencies and a magic requirement, and a liquid with only a colour. It then checks their
 * tooltips, their level access and the herb's guide, whose description is a header line followed
 * by the same three effect lines as the tooltip.
 */
package com.teltavel.rsmc.skill.herblore

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.herblore.data.PotionIngredients
import com.teltavel.rsmc.skill.loadPlugins
import com.teltavel.rsmc.util.translate
import net.minecraft.network.chat.Component
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.Items
import net.minecraft.world.level.Level
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class PotionIngredientTest {
    @Test
    fun `an ingredient lists its effects and potencies, checks its level and makes its guide`() {
        Items.BLAZE_ROD
        loadPlugins(
            PotionIngredients, files = mapOf(
                "potionIngredients/minecraft:blaze_rod.json" to """{"type": "herb", "color": 255, "staticPotency": -3,
                    "dynamicPotency": 1.5, "effects": ["heal"], "requirements": [{"skill": "magic", "level": 2}]}""",
                "potionIngredients/minecraft:emerald.json" to """{"type": "liquid", "color": 1}""",
            )
        )
        val player = Player(Level(false))
        val herb = PotionIngredients[Items.BLAZE_ROD]!!
        val lines = mutableListOf<Component>()
        // addTooltip writes the effect line, then the static potency, then the dynamic potency
        // with its sign, so 1.5 shows as +1.5; one more line follows, which the test counts but
        // does not inspect.
        herb.addTooltip(player, lines)
        val effects = listOf(
            translate("tooltip.ingredient.effect", "heal"),
            translate("tooltip.ingredient.potency.static", "-3"),
            translate("tooltip.ingredient.potency.dynamic", "+1.5"),
        )
        assertEquals(effects, lines.take(3))
        assertEquals(4, lines.size)

        val liquid = PotionIngredients[Items.f_42616_]!!
        // Omitted potencies default to 0 and 0.0; with no effects, no potencies and no
        // requirements, the tooltip stays empty and access is open.
        assertEquals(listOf(0, 0.0), listOf(liquid.staticPotency, liquid.dynamicPotency))
        assertEquals(emptyList<Component>(), mutableListOf<Component>().also { liquid.addTooltip(player, it) })
        assertTrue(liquid.canPlayerAccess(player))

        assertFalse(herb.canPlayerAccess(player))
        // 83 XP is enough to reach the magic level 2 that the herb requires.
        player.rsmc.skills[Skills["magic"]!!].addXP(83.0, player)
        assertTrue(herb.canPlayerAccess(player))

        assertSame(Items.BLAZE_ROD, herb.item)
        assertEquals("guide.herblore.herb.category", herb.guide.category)
        assertEquals(listOf(translate("guide.herblore.herb.description")) + effects, herb.guide.description.lines)
    }
}
