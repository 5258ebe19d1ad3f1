/*
 * Checks weighted random picks from a list, with and without a tail multiplier, and the decoding
 * of a Weighted from JSON.
 */
package com.teltavel.rsmc.util

import com.google.gson.JsonParser
import com.mojang.serialization.Codec
import com.mojang.serialization.JsonOps
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import kotlin.random.Random

class WeightedTest {
    private fun shareOfA(items: List<Weighted<String>>, multiplier: Float): Double {
        val random = Random(1)
        // 8000 picks from a seeded random keep the measured share within the 0.02 tolerance used
        // below.
        return List(8000) { items.getRandomItem(random, multiplier) }.count { it == "a" } / 8000.0
    }

    @Test
    fun `picks follow the weights, and the tails with a multiplier`() {
        val items = listOf("a".weighted(3f, tail = 0f), "b".weighted(1f))
        // With multiplier 0 the tails add nothing, so a keeps 3 of a total weight of 4.
        assertEquals(0.75, shareOfA(items, 0f), 0.02)
        // totalTail is 4 * 1: a keeps 3, b gets 1 + 4
        assertEquals(3 / 8.0, shareOfA(items, 1f), 0.02)
    }

    @Test
    fun `a bare item decodes with weight and tail 1`() {
        val json = JsonParser.parseString("""{"item": "x"}""")
        assertEquals(Weighted("x", 1f, 1f), Codec.STRING.weighted().parse(JsonOps.INSTANCE, json).result().get())
    }
}
