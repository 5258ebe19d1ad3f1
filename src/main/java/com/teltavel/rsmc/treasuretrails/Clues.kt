/*
 * Holds Clue entries decoded by DataManager with Clue.CODEC, lists ClueDifficulties as a
 * dependency, and picks random clues by difficulty.
 */
package com.teltavel.rsmc.treasuretrails

import com.teltavel.rsmc.plugins.api.data.DataManager
import com.teltavel.rsmc.util.getRandomItem
import java.util.Random
import kotlin.random.asKotlinRandom

object Clues: DataManager<Clue>(Clue.CODEC) {

    override val dependencies: List<ClueDifficulties> = listOf(
        ClueDifficulties
    )

    /**
     * Adapts the java Random to a Kotlin Random and passes each matching clue's weight to
     * getRandomItem.
     */
    fun getRandomForDifficulty(random: Random, difficulty: ClueDifficulty): Clue? {
        return filter { it.isValidForDifficulty(difficulty) }.getRandomItem(
            random.asKotlinRandom(),
            getWeight = { it.weight }
        )
    }

}
