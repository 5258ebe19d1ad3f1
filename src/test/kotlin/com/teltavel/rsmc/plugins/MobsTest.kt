/*
 * Checks mob behaviour wired through the Forge event bus after start. A blaze's variant picks its
 * spell, and its death drops items from its drop table. Slayer data comes from builtins and from
 * plugin files. A slime variant's scripts set skill levels by size and add venom to attacks. Both
 * tests change global registries (MobVariants, SlayerMonsters), so the first test loads
 * SlayerMonsters again without its file before it ends.
 */
package com.teltavel.rsmc.plugins

import com.teltavel.rsmc.combat.CombatEntities
import com.teltavel.rsmc.combat.EntitySnapshot
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.droptable.Drop
import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.event.combat.AttackEvent
import com.teltavel.rsmc.event.combat.CombatEventDetails
import com.teltavel.rsmc.library.Started
import com.teltavel.rsmc.magic.spell.MagicSpells
import com.teltavel.rsmc.mobvariant.MobVariant
import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.plugins.builtin.mobs.scripts.variant.SizeCheck
import com.teltavel.rsmc.plugins.builtin.mobs.scripts.variant.Venomous
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.CombatType
import com.teltavel.rsmc.skill.combat.HitResult
import com.teltavel.rsmc.skill.loadPlugins
import com.teltavel.rsmc.skill.slayer.SlayerMonsters
import net.minecraft.world.damagesource.DamageSource
import net.minecraft.world.damagesource.EntityDamageSource
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.item.ItemEntity
import net.minecraft.world.entity.monster.Slime
import net.minecraft.world.entity.player.Player
import net.minecraft.world.level.Level
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.event.entity.living.LivingDeathEvent
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import java.util.Random

class MobsTest {
    init {
        Started
    }

    private val level = Level(false)
    private val player = Player(level)

    @Test
    fun `a blaze gets its variant, drops from its table when killed and is a slayer monster, as is an entity type in a plugin file`() {
        val blaze = EntityType.BLAZE.create(level)
        // Adding the blaze to the level is what assigns the variant read back next.
        level.addFreshEntity(blaze)
        val variant = MobVariants.getVariant(blaze)!!
        assertEquals(CombatType.MAGIC, variant.combatType)
        // The variant's single script picks fireBolt; the seeded Random keeps the pick repeatable.
        assertSame(MagicSpells["fireBolt"], variant.scripts.single().selectSpell(blaze, player, level, Random(1)))

        // Posting the death event, with the player as the source, makes the blaze drop. At least
        // one item must drop, and every dropped item must be in the blaze table. The cast requires
        // every entry of that table to be a Drop.Stack.
        MinecraftForge.EVENT_BUS.post(LivingDeathEvent(blaze, EntityDamageSource("player", player)))
        val tableItems = DropTables["blaze"]!!.entries.map { (it.item as Drop.Stack).stack.item }
        val dropped = level.entities.filterIsInstance<ItemEntity>().map { it.item.item }
        assertTrue(dropped.isNotEmpty() && dropped.all { it in tableItems })
        assertEquals(45, SlayerMonsters[EntityType.BLAZE]!!.requirements.single().level)
        // A file named after the slime's registry id adds it with an attack requirement of 10. The
        // call after the check loads again without that file.
        loadPlugins(SlayerMonsters, files = mapOf("slayerMonsters/minecraft.slime.json" to """{"requirements": [{"skill": "attack", "level": 10}]}"""))
        assertEquals(10, SlayerMonsters[EntityType.SLIME]!!.requirements.single().level)
        loadPlugins(SlayerMonsters)
    }

    @Test
    fun `a joining slime's variant sets the levels of its size, and its attacks take venom by the roll`() {
        val attack = Skills["attack"]!!
        // From the checks below: 0.5 gives about half of 400 attacks venom, the data holds amount
        // 1.0, aggression 2.0 and cap 3.0, and 20 is the spacing.
        val venomous = Venomous(0.5, 1.0, 2.0, 3.0, 20)
        // Replaces the slime variant with one whose size script sets attack 30 for size 2,
        // followed by the venom script.
        MobVariants["slime"] = MobVariant(
            listOf(EntityType.SLIME), emptyMap(), emptyMap(), emptyList(), null, emptyMap(),
            listOf(SizeCheck(mapOf("2" to mapOf(attack to 30))), venomous)
        )
        val (small, large) = List(2) { EntityType.SLIME.create(level) as Slime }
        // Only the larger slime matches the size key "2", so the small one keeps attack level 1.
        large.size = 2
        listOf(small, large).forEach(level::addFreshEntity)
        assertEquals(1, small.rsmc.skills[attack].currentLevel)
        assertEquals(30, large.rsmc.skills[attack].currentLevel)

        // Seeded so the count of venom hits is repeatable: 400 rolls at 0.5 expect 200, accepted
        // within 40.
        val random = Random(3)
        val entities = CombatEntities(EntitySnapshot(large, emptyMap()), EntitySnapshot(player, emptyMap()))
        val hits = List(400) {
            // Each attack posts one OnAttack event with a fresh hit, to which the venom script may
            // add an effect.
            HitResult(1f, 0.0).also { hit ->
                val details = CombatEventDetails(CombatType.MELEE, DamageSource("mob"), null)
                MinecraftForge.EVENT_BUS.post(AttackEvent.OnAttack(entities, details, hit, random))
            }
        }
        val venom = hits.flatMap { it.effects }
        assertEquals(200.0, venom.size.toDouble(), 40.0)
        assertEquals(mapOf("amount" to 1.0, "aggression" to 2.0, "cap" to 3.0), venom.first().data)
        assertTrue(venom.all { it.name == "venom" && it.spacing == 20 })
    }
}
