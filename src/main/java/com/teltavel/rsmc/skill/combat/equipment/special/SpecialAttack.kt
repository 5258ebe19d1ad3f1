package com.teltavel.rsmc.skill.combat.equipment.special

import com.teltavel.rsmc.codec.recordCodec
import com.teltavel.rsmc.plugins.api.script.BaseScript
import com.teltavel.rsmc.util.IndexedList
import com.mojang.serialization.Codec

/**
 * A weapon's special attack: it costs [energyCost] of the attacker's special energy and runs [scripts].
 */
class SpecialAttack(val energyCost: Double, val scripts: IndexedList<SpecialAttackScript>) {
    companion object {
        val CODEC: Codec<SpecialAttack> = recordCodec {
            it.group(
                Codec.DOUBLE.fieldOf("energyCost").forGetter(SpecialAttack::energyCost),
                IndexedList.codec(BaseScript.codec(SpecialAttackScript::class)).fieldOf("scripts").forGetter(SpecialAttack::scripts),
            ).apply(it, ::SpecialAttack)
        }
    }
}
