/*
 * Checks the plugin data API. A DataManager of string-to-int maps fills from builtin blocks and
 * references at load, then merges JSON files from each plugin folder. The map helpers merge nested
 * maps and read and write dotted paths, and item managers key their entries by registry name.
 * Values and Numbers are the minimal codec-backed types the load test needs.
 */
package com.teltavel.rsmc.plugins.api

import com.google.gson.Gson
import com.teltavel.rsmc.plugins.api.data.DataManager
import com.teltavel.rsmc.plugins.api.data.ItemDataManager
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.plugins.api.data.builtinReference
import com.teltavel.rsmc.plugins.api.data.deepMergeInPlaceMap
import com.teltavel.rsmc.plugins.api.data.getValue
import com.teltavel.rsmc.plugins.api.data.invoke
import com.teltavel.rsmc.plugins.api.data.recursiveGet
import com.teltavel.rsmc.plugins.api.data.recursiveSet
import com.mojang.serialization.Codec
import net.minecraft.core.RegistryAccess
import net.minecraft.world.item.Items
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import java.nio.file.Path
import kotlin.io.path.createDirectories
import kotlin.io.path.writeText

/**
 * Coded as a bare JSON object of string keys and int values, so a file such as {"v": 20} decodes
 * straight to a Values.
 */
class Values(val map: Map<String, Int>) : PluginObject {
    companion object {
        val CODEC: Codec<Values> = Codec.unboundedMap(Codec.STRING, Codec.INT).xmap(::Values, Values::map)
    }
}

/**
 * As the load test shows, its files are read from each plugin's numbers folder.
 */
class Numbers : DataManager<Values>(Values.CODEC)

class PluginDataTest {
    @Test
    fun `builtins run at each load, then plugin files merged across plugins`(@TempDir dir: Path) {
        fun write(path: String, text: String) = dir.resolve(path).apply { parent.createDirectories() }.writeText(text)
        val numbers = Numbers()
        // Both the builtin call and the invoke form register entries at load. The reference stays
        // null until load runs.
        numbers.builtin { set("one", Values(mapOf("v" to 1))) }
        numbers { set("two", Values(mapOf("v" to 2))) }
        val three by numbers.builtinReference("three") { Values(mapOf("v" to 3)) }
        // Plugins a and b both supply two.json. The keys merge: v 20 from a replaces the builtin
        // 2, and w 5 from b replaces a's 1, giving {v: 20, w: 5}.
        write("a/numbers/two.json", """{"v": 20, "w": 1}""")
        write("b/numbers/two.json", """{"w": 5}""")
        // The string "x" fails the int codec, so the bad entry is left out. That leaves three
        // entries: one, two and three.
        write("b/numbers/bad.json", """{"v": "x"}""")
        assertNull(three)

        PluginManager(Gson(), listOf(numbers)).load(dir, RegistryAccess.builtin())
        assertEquals(mapOf("v" to 3), three?.map)
        assertEquals(mapOf("v" to 1), numbers["one"]?.map)
        assertEquals(mapOf("v" to 20, "w" to 5), numbers["two"]?.map)
        assertNull(numbers["bad"])
        assertEquals(3, numbers.count())
    }

    @Test
    fun `deep merge replaces leaves and merges nested maps`() {
        val original = mutableMapOf<String, Any?>("a" to mutableMapOf<String, Any?>("b" to 1, "c" to 2), "d" to 3)
        // Nested maps merge key by key: b is replaced and c kept. A null replaces the leaf d, and
        // the new key e is added.
        deepMergeInPlaceMap(original, mapOf("a" to mapOf("b" to 5), "d" to null, "e" to mapOf("f" to 6)))
        assertEquals(mapOf("a" to mapOf("b" to 5, "c" to 2), "d" to null, "e" to mapOf("f" to 6)), original)
    }

    @Test
    fun `recursive set builds the path and drops a set through a non-map`() {
        val map = mutableMapOf<String, Any?>()
        map.recursiveSet("a.b.c", 1)
        assertEquals(1, map.recursiveGet("a.b.c"))
        // c already holds 1, which is not a map, so setting a.b.c.d is dropped and the map stays
        // unchanged. A read through a missing key gives null.
        map.recursiveSet("a.b.c.d", 2)
        assertEquals(mapOf("a" to mapOf("b" to mapOf("c" to 1))), map)
        assertNull(map.recursiveGet("a.x.y"))
    }

    @Test
    fun `item data is keyed by registry name`() {
        val items = object : ItemDataManager<Values>(Values.CODEC) {}
        val bread = Values(emptyMap())
        // Stored by item and read back by its registry id string; keyFor maps the value back to
        // that id.
        items[Items.f_42406_] = bread
        assertSame(bread, items["minecraft:bread"])
        assertEquals("minecraft:bread", items.keyFor(bread))
    }
}
