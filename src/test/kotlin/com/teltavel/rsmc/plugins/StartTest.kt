/*
 * Checks the data loaded at start: the counts of healing and pickpocket entries, and that the drop
 * tables and the maul's details exist. It then checks how config plugin files under
 * config/rsmc/plugins override healing values when a ServerStartingEvent is posted. In finally,
 * the second test removes its plugin folder and posts the event again, so later tests get the
 * builtin values back.
 */
package com.teltavel.rsmc.plugins

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.item.plugin.healing.Healing
import com.teltavel.rsmc.library.Started
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.skill.combat.equipment.detail.EquipmentDetails
import com.teltavel.rsmc.skill.thieving.Pickpockets
import net.minecraft.server.MinecraftServer
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.Items
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.event.server.ServerStartingEvent
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Test
import java.nio.file.Path
import kotlin.io.path.createDirectories
import kotlin.io.path.writeText

class StartTest {
    init {
        Started
    }

    @Test
    fun `the start loads the builtin data`() {
        assertEquals(8, Healing.count())
        assertNotNull(DropTables["gw.boss.armadyl"])
        assertNotNull(DropTables["gw.boss.saradomin"])
        assertEquals(15, Pickpockets.count())
        assertNotNull(EquipmentDetails[ItemLibrary.graniteMaul])
    }

    @Test
    fun `healing values come from builtins, numbers and scripts of config plugins at the server start`() {
        // Healing for a stack of count items; the !! fails the test when the item has no entry.
        fun heal(item: Item, count: Int = 1) = Healing[item]!!.getHealingValue(ItemStack(item, count))
        val plugin = Path.of("config", "rsmc", "plugins", "start_test")
        fun write(path: String, text: String) = plugin.resolve(path).apply { parent.createDirectories() }.writeText(text)
        fun start() = MinecraftForge.EVENT_BUS.post(ServerStartingEvent(MinecraftServer()))
        // Before the plugin exists, this item heals 50 from the builtins.
        assertEquals(50f, heal(Items.f_42406_))

        write("count.js", "function getHealingValue(stack) { return stack.count * properties.per }")
        write("nothing.js", "function getHealingValue(stack) {}")
        // A plain number file sets the value directly. An object names a script path under the
        // plugins folder and gives the properties it reads.
        write("healing/minecraft.cookie.json", "12")
        write("healing/minecraft.bread.json", """{"script": "start_test/count.js", "properties": {"per": 2}}""")
        write("healing/minecraft.cooked_beef.json", """{"script": "start_test/nothing.js"}""")
        try {
            start()
            // 12 matches the plain number file, and 6 is a stack of 3 times per 2 in count.js. 0
            // matches the script that returns nothing, and 30 is a builtin value that no plugin
            // file replaces.
            assertEquals(12f, heal(Items.f_42572_))
            assertEquals(6f, heal(Items.f_42406_, 3))
            assertEquals(0f, heal(Items.f_42580_))
            assertEquals(30f, heal(Items.f_42582_))
        } finally {
            // Runs even when an assertion fails, so the written files never leak into later tests.
            plugin.toFile().deleteRecursively()
            start()
        }
    }
}
