package com.teltavel.rsmc.plugins.builtin.mobs.scripts.slayertask

import com.teltavel.rsmc.codec.singleValue
import com.mojang.serialization.Codec

/**
 * The task is for entities of combat level [level] or more.
 */
class Combat(val level: Int) : SlayerTaskScript {
    companion object {
        val CODEC = Codec.INT.singleValue(::Combat, Combat::level)
    }
}
