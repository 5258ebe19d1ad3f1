package com.teltavel.rsmc.skill.combat

/**
 * The damage an attack deals, in the mod's health scale, the XP it gives and the effects it applies.
 */
class HitResult(var damage: Float, var exp: Double) {
    class Effect(val name: String, val spacing: Int, val data: MutableMap<String, Any>)

    val effects = mutableListOf<Effect>()

    fun addEffect(name: String, spacing: Int, data: MutableMap<String, Any>) {
        effects.add(Effect(name, spacing, data))
    }
}
