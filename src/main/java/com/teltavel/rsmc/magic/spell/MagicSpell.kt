package com.teltavel.rsmc.magic.spell

import com.teltavel.rsmc.plugins.api.PluginObject
import com.mojang.serialization.Codec
import com.mojang.serialization.MapCodec

/**
 * A spell a mob can cast, known by its key in [MagicSpells].
 */
class MagicSpell : PluginObject {
    companion object {
        val CODEC: Codec<MagicSpell> = MapCodec.unit(::MagicSpell).codec()
    }
}
