package com.teltavel.rsmc.skill.combat.equipment.detail

import com.mojang.serialization.Codec
import com.mojang.serialization.MapCodec

/**
 * An entry of the shared jewelry detail; the builtin one holds the defaults.
 */
class JewelryStats {
    companion object {
        val CODEC: Codec<JewelryStats> = MapCodec.unit(::JewelryStats).codec()
    }
}
