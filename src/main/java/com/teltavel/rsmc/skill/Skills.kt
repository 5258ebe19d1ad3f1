package com.teltavel.rsmc.skill

import com.teltavel.rsmc.plugins.api.data.DataManager

/**
 * All skills, keyed by name. The builtin skills are the same instances on every load, so they can
 * be compared by identity.
 */
object Skills : DataManager<Skill>(Skill.CODEC) {
    private val builtins = listOf(
        "attack", "strength", "defence", "ranged", "magic", "constitution", "prayer",
        "slayer", "thieving", "construction", "agility", "mining", "woodcutting", "firemaking"
    ).map(::Skill)

    init {
        addBuiltin { builtins.forEach { set(it.name, it) } }
    }

    val PRAYER: Skill? get() = this["prayer"]
    val CONSTITUTION: Skill? get() = this["constitution"]
    val THIEVING: Skill? get() = this["thieving"]
}
