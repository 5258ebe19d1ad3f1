/*
 * Registers three clues in the global Clues map, two for one difficulty weighted 3 to 1 and a
 * heavy one for another, then samples 4000 picks. The try/finally clears the map again so the
 * entries do not outlive the test.
 */
package com.teltavel.rsmc.treasuretrails

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test
import java.util.Random

class CluesTest {
    @Test
    fun `random clues are valid for the difficulty and follow the weights`() {
        val easy = ClueDifficulty()
        val hard = ClueDifficulty()
        val script = object : ClueScript {}
        val common = Clue(listOf(easy), 3f, script)
        val rare = Clue(listOf(easy), 1f, script)
        Clues.clear()
        Clues["common"] = common
        Clues["rare"] = rare
        Clues["other"] = Clue(listOf(hard), 100f, script)
        try {
            val random = Random(1)
            val picks = List(4000) { Clues.getRandomForDifficulty(random, easy) }.groupingBy { it }.eachCount()
            assertEquals(setOf(common, rare), picks.keys)
            // A weight of 3 out of 4 gives 3000 of 4000 picks, with 150 allowed either way.
            assertEquals(3000.0, picks.getValue(common).toDouble(), 150.0)
            assertNull(Clues.getRandomForDifficulty(random, ClueDifficulty()))
        } finally {
            Clues.clear()
        }
    }
}
