/*
 * Drives pickpocketing of a villager in two ways: the farmer entry from Pickpockets after thieving
 * is set to level 150, and a Pickpocket built in place whose attempt here fails. Results are read
 * back from the player's messages, inventory, health and thieving XP, with translatable messages
 * compared by key. The init block that touches Started runs before the property initialisers,
 * because it is declared first.
 */
package com.teltavel.rsmc.skill.thieving

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.library.Started
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.trading.TraderKey
import com.teltavel.rsmc.util.text
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.Items
import net.minecraft.world.level.Level
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class PickpocketTest {
    init {
        Started
    }

    private val level = Level(false)
    private val player = Player(level)
    private val villager = EntityType.f_20492_.create(level)
    private val thieving = player.rsmc.skills[Skills.THIEVING!!]

    private fun keys() = player.messages.map { (it as? TranslatableComponent)?.key }

    @Test
    fun `a success gives the farmer's seeds, the message and the XP, and an empty roll says nothing happens`() {
        thieving.currentLevel = 150
        // Seeding the villager's random makes the 20 attempts give the same mix of successes and
        // empty rolls on every run.
        villager.random.setSeed(1)
        val farmer = Pickpockets["farmer"]!!
        repeat(20) { farmer.doPickpocket(player, villager) }
        val successes = player.messages.count { it === farmer.successMessage }
        val seeds = player.inventory.items.filter { stack -> ItemLibrary.crop.any { it.seed === stack.item } }
        assertTrue(successes > 0)
        // Each success yields exactly one seed and 400 XP, and every other attempt posts the
        // nothing-happens message; with 12 successes, for example, the test expects 12 seeds, 4800
        // XP and 8 such messages.
        assertEquals(successes, seeds.sumOf { it.count })
        assertEquals(400.0 * successes, thieving.xp)
        assertEquals(20 - successes, keys().count { it == "info.general.nothing_happens" })
    }

    @Test
    fun `a failure hurts by 1 with the failure message, and a full inventory stops the attempt`() {
        val guarded = Pickpocket(
            TraderKey(EntityType.f_20492_, null, null), SkillRequirements { thieving(100, 1.0) },
            ItemStack.EMPTY, text("Guard"), 0.0, text("Caught!"), text("Got it"), null
        )
        guarded.doPickpocket(player, villager)
        assertEquals(listOf("Caught!"), player.messages.map { it.string })
        // 1 damage, which the mod's combat handler scales by 10 as it does all damage outside combat.
        assertEquals(10f, player.health)

        // With every main slot filled, the second attempt stops on the full-inventory message
        // before any damage, so health stays at 10.
        player.inventory.items.indices.forEach { player.inventory.items[it] = ItemStack(Items.f_42616_) }
        guarded.doPickpocket(player, villager)
        assertEquals("info.inventory.full", keys().last())
        assertEquals(10f, player.health)
    }
}
