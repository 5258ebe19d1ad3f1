package com.teltavel.rsmc.plugins

import com.google.gson.Gson
import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.item.plugin.healing.Healing
import com.teltavel.rsmc.library.Started
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.skill.combat.equipment.detail.EquipmentDetails
import com.teltavel.rsmc.skill.thieving.Pickpockets
import net.minecraft.core.RegistryAccess
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.Items
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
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
    fun `healing values come from builtins, numbers and scripts`(@TempDir dir: Path) {
        fun heal(item: Item, count: Int = 1) = Healing[item]!!.getHealingValue(ItemStack(item, count))
        fun write(path: String, text: String) = dir.resolve(path).apply { parent.createDirectories() }.writeText(text)
        assertEquals(50f, heal(Items.f_42406_))

        write("count.js", "function getHealingValue(stack) { return stack.count * properties.per }")
        write("nothing.js", "function getHealingValue(stack) {}")
        write("p/healing/minecraft.cookie.json", "12")
        write("p/healing/minecraft.bread.json", """{"script": "${dir.resolve("count.js")}", "properties": {"per": 2}}""")
        write("p/healing/minecraft.cooked_beef.json", """{"script": "${dir.resolve("nothing.js")}"}""")
        val manager = PluginManager(Gson(), listOf(Healing))
        try {
            manager.load(dir, RegistryAccess.builtin())
            assertEquals(12f, heal(Items.f_42572_))
            assertEquals(6f, heal(Items.f_42406_, 3))
            assertEquals(0f, heal(Items.f_42580_))
            assertEquals(30f, heal(Items.f_42582_))
        } finally {
            manager.load(dir.resolve("none"), RegistryAccess.builtin())
        }
    }
}
