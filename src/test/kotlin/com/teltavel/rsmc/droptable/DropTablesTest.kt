/*
 * Rolls drops through DropTables.getDrops and checks weighted picks, names that resolve at roll
 * time, one-of entries, skill-gated entries that give XP, per-item XP given only on the server,
 * and that the god wars tables exist. Tables registered here stay in DropTables for later tests in
 * the same run.
 */
package com.teltavel.rsmc.droptable

import com.google.gson.JsonParser
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.library.Started
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.plugins.builtin.block.ExpPerItem
import com.teltavel.rsmc.skill.SkillData
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.mojang.serialization.JsonOps
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.player.Player
import net.minecraft.world.level.Level
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import java.util.Random

class DropTablesTest {
    init {
        // Referencing Started runs its initialiser before ItemLibrary or DropTables are read.
        Started
    }

    private val level = Level(false)
    private val player = Player(level)
    /**
     * JUnit makes a new instance per test by default, so each test restarts from seed 7 and its
     * rolls repeat from run to run.
     */
    private val context = DropTableContext(EntityType.BLAZE.create(level), player, DropSource.KILL, Random(7))

    private fun roll(drop: Drop) = DropTables.getDrops(context, drop)

    @Test
    fun `entries come out by weight, names resolve when rolled and an empty table or unknown name gives nothing`() {
        val shards = List(4000) { roll(drops("gw.shard.bodyguard")).single() }
        // Of 4000 rolls, 1000 ± 100 must be shards, a share of about a quarter.
        assertEquals(1000.0, shards.count { it.item === ItemLibrary.godswordShard }.toDouble(), 100.0)
        assertTrue(shards.filter { it.item === ItemLibrary.coin }.all { it.count in 1000..1100 })

        // test.outer points at test.inner before test.inner exists, and rolling it then yields
        // nothing rather than failing.
        DropTables("test.outer") { "test.inner".weighted(1f) }
        assertTrue(roll(drops("test.outer")).isEmpty())
        DropTables["test.inner"] = dropTable { weighted(ItemLibrary.coin, 1f) }
        // Once test.inner is set, the same outer table yields a coin, so the name is looked up at
        // roll time.
        assertEquals(ItemLibrary.coin, roll(drops("test.outer")).single().item)
        assertTrue(roll(Drop.Nested(dropTable { })).isEmpty())
    }

    @Test
    fun `a one-of entry gives its count of one listed drop`() {
        // Each of 50 rolls gives one stack of 3, and together the rolls cover both listed items.
        val stacks = List(50) { roll(listOf(ItemLibrary.coin.drops(), ItemLibrary.godswordShard.drops()).drops(3)).single() }
        assertTrue(stacks.all { it.count == 3 })
        assertEquals(setOf(ItemLibrary.coin, ItemLibrary.godswordShard), stacks.map { it.item }.toSet())
    }

    @Test
    fun `skill scripts gate entries and give XP, and ExpPerItem gives XP per dropped item on the server`() {
        // Both scripts carry a thieving requirement of level 5 with 10 XP and currentLevel true;
        // the coin entry uses SkillRequired and the shard entry SkillRemove.
        fun script(name: String) = """{"script": "builtin/drop/$name", "properties": {"value": [{"skill": "thieving", "level": 5, "xp": 10, "currentLevel": true}]}}"""
        val json = """{"entries": [
            {"item": {"drop": {"stack": {"id": "rsmc:coin", "Count": 1}}, "scripts": [${script("SkillRequired")}]}},
            {"item": {"drop": {"stack": {"id": "rsmc:godsword_shard", "Count": 1}}, "scripts": [${script("SkillRemove")}]}}
        ]}"""
        // Optional.get throws if parsing failed, which ends the test here.
        val table = Drop.Nested(DropTable.CODEC.parse(JsonOps.INSTANCE, JsonParser.parseString(json)).result().get())
        val thieving = player.rsmc.skills[Skills.THIEVING!!]
        // Before the current level is raised, every roll gives the shard and no XP.
        repeat(20) { assertEquals(ItemLibrary.godswordShard, roll(table).single().item) }
        assertEquals(0.0, thieving.xp)
        thieving.currentLevel = 5
        repeat(20) { assertEquals(ItemLibrary.coin, roll(table).single().item) }
        // At current level 5, every roll gives the coin, and 20 rolls at 10 XP make 200.
        assertEquals(200.0, thieving.xp)

        val perCoin = ExpPerItem(ItemLibrary.coin, SkillRequirements(listOf(SkillData(Skills.THIEVING!!, 1, 2.0))))
        roll(Drop.Scripted(ItemLibrary.coin.drops(3), listOf(perCoin)))
        // ExpPerItem gives 2.0 per coin, so three coins add 6, for 206.
        assertEquals(206.0, thieving.xp)
        val clientPlayer = Player(Level(true))
        DropTables.getDrops(DropTableContext.create(clientPlayer, clientPlayer, DropSource.KILL), Drop.Scripted(ItemLibrary.coin.drops(3), listOf(perCoin)))
        // The same drop in a Level(true) leaves the client player's XP at 0.
        assertEquals(0.0, clientPlayer.rsmc.skills[Skills.THIEVING!!].xp)
    }

    @Test
    fun `the god wars tables are there after the start and roll items`() {
        // Three gods times four table kinds, plus four shared tables, make 16 names; each must
        // exist and give a non-empty stack within 300 rolls.
        val gods = listOf("armadyl", "bandos", "saradomin")
        val names = gods.flatMap { listOf("gw.boss.$it", "gw.bodyguard.$it", "gw.hilt.$it", "gw.unique.$it") } +
            listOf("gw.shard.boss", "gw.shard.bodyguard", "gw.rare", "gw.gem")
        for (name in names) {
            assertTrue(DropTables[name] != null, name)
            assertTrue(List(300) { roll(drops(name)) }.flatten().any { !it.isEmpty }, name)
        }
    }
}
