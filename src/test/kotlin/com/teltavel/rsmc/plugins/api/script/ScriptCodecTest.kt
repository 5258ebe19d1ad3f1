/*
 * Checks how BaseScript.codec turns script JSON into scripts. A builtin id selects a built-in
 * class and its properties, and encoding gives back the same JSON. An id unknown for the requested
 * script type is an error. A path to a JavaScript file wraps that file, so its functions answer
 * the script's hooks with the given properties in scope.
 */
package com.teltavel.rsmc.plugins.api.script

import com.google.gson.JsonParser
import com.teltavel.rsmc.mobvariant.MobVariantScript
import com.teltavel.rsmc.plugins.builtin.mobs.scripts.variant.Venomous
import com.teltavel.rsmc.treasuretrails.ClueScript
import com.mojang.serialization.JsonOps
import net.minecraft.core.BlockPos
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.Items
import net.minecraft.world.level.Level
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import java.nio.file.Path
import kotlin.io.path.writeText

class ScriptCodecTest {
    @Test
    fun `a builtin script decodes from its id and properties and encodes back`() {
        val properties = """{"chance": 0.5, "amount": 2.0, "aggression": 1.0, "cap": 10.0, "spacing": 3}"""
        val json = JsonParser.parseString("""{"script": "builtin/mobVariant/Venomous", "properties": $properties}""")
        // The codec is asked for the MobVariantScript type; the cast fails unless the result is a
        // Venomous.
        val script = BaseScript.codec(MobVariantScript::class).parse(JsonOps.INSTANCE, json).result().get() as Venomous

        assertEquals("builtin/mobVariant/Venomous", script.name)
        assertEquals(JsonParser.parseString(properties), script.getProperties())
        // Encoding writes the id and the same properties, so a decode then an encode give equal
        // JSON.
        assertEquals(json, BaseScript.codec(MobVariantScript::class).encodeStart(JsonOps.INSTANCE, script).result().get())
    }

    @Test
    fun `an unknown builtin id fails to decode`() {
        // Venomous is a mob variant script, so when a ClueScript is asked for, the id is not found
        // and parse returns an error.
        val json = JsonParser.parseString("""{"script": "builtin/clue/Venomous"}""")
        assertTrue(BaseScript.codec(ClueScript::class).parse(JsonOps.INSTANCE, json).error().isPresent)
    }

    @Test
    fun `a wrapped script answers its hooks, and true when it gives nothing`(@TempDir dir: Path) {
        val file = dir.resolve("clue.js")
        // check reads min from the properties, useOnBlock returns nothing, and useOnEntity is not
        // defined at all.
        file.writeText(
            """
            function check(entity, stack, world) { return stack.count > properties.min }
            function useOnBlock(entity, stack, world, pos) {}
            """
        )
        // The script id is the file's own path, which also becomes the script's name.
        val json = JsonParser.parseString("""{"script": "$file", "properties": {"min": 1}}""")
        val script = BaseScript.codec<ClueScript>().parse(JsonOps.INSTANCE, json).result().get()
        val level = Level(false)
        val player = Player(level)

        assertEquals(file.toString(), script.name)
        // With min 1, a count of 1 is not greater and gives false, while a count of 2 gives true.
        assertFalse(script.check(player, ItemStack(Items.f_42406_), level))
        assertTrue(script.check(player, ItemStack(Items.f_42406_, 2), level))
        // Both the undefined useOnEntity and the empty useOnBlock answer true.
        assertTrue(script.useOnEntity(player, ItemStack.EMPTY, level, player))
        assertTrue(script.useOnBlock(player, ItemStack.EMPTY, level, BlockPos(0, 0, 0)))
    }
}
