package com.teltavel.rsmc.magic.spell

import com.teltavel.rsmc.plugins.api.data.DataManager

/**
 * Spells by name; the builtin one is "fireBolt".
 */
object MagicSpells : DataManager<MagicSpell>(MagicSpell.CODEC) {
    init {
        addBuiltin { set("fireBolt", MagicSpell()) }
    }
}
