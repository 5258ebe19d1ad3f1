/*
 * Describes a treasure trail clue: the difficulties it serves, a selection weight and the script
 * that runs it, all readable from data.
 */
package com.teltavel.rsmc.treasuretrails

import com.teltavel.rsmc.codec.recordCodec
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.plugins.api.script.BaseScript
import com.mojang.serialization.Codec

/**
 * A clue for the given difficulties, picked by [weight] among them; [script] decides how it is
 * solved.
 */
class Clue(
    val difficulties: List<ClueDifficulty>,
    val weight: Float,
    val script: ClueScript
) : PluginObject {
    /**
     * A clue with an empty difficulties list is valid for no difficulty.
     */
    fun isValidForDifficulty(difficulty: ClueDifficulty): Boolean = difficulty in difficulties

    companion object {
        val CODEC: Codec<Clue> = recordCodec {
            // weight falls back to 1 when absent, and difficulties are read through the
            // ClueDifficulties codec.
            it.group(
                ClueDifficulties.codec.listOf().fieldOf("difficulties").forGetter(Clue::difficulties),
                Codec.FLOAT.optionalFieldOf("weight", 1f).forGetter(Clue::weight),
                BaseScript.codec(ClueScript::class).fieldOf("script").forGetter(Clue::script),
            ).apply(it, ::Clue)
        }
    }
}
