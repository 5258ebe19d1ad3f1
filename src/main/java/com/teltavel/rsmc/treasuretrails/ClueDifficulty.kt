package com.teltavel.rsmc.treasuretrails

import com.teltavel.rsmc.plugins.api.PluginObject
import com.mojang.serialization.Codec
import com.mojang.serialization.MapCodec

/**
 * A clue difficulty, known by its key in [ClueDifficulties].
 */
class ClueDifficulty : PluginObject {
    companion object {
        val CODEC: Codec<ClueDifficulty> = MapCodec.unit(::ClueDifficulty).codec()
    }
}
