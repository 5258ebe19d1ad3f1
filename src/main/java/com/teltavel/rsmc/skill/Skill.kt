package com.teltavel.rsmc.skill

import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentBonus
import com.teltavel.rsmc.util.rsmcRL
import com.mojang.serialization.Codec

/**
 * A skill, stored in [Skills] under its [name].
 */
class Skill(override val name: String) : PluginObject, EquipmentBonus {
    /** The icon drawn on this skill's cape. */
    val capeTexture = rsmcRL("textures/skill/cape/$name.png")

    companion object {
        /** A skill is defined in plugin data by its name. */
        val CODEC: Codec<Skill> = Codec.STRING.xmap(::Skill, Skill::name)
    }
}
