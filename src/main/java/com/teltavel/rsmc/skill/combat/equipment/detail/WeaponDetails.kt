/*
 * Describes how a weapon attacks: its attack time, animation flag, optional special attack,
 * two-handedness and preferred hand, mapped to and from data through CODEC.
 */
package com.teltavel.rsmc.skill.combat.equipment.detail

import com.teltavel.rsmc.codec.nullableFieldOf
import com.teltavel.rsmc.codec.recordCodec
import com.teltavel.rsmc.skill.combat.equipment.special.SpecialAttack
import com.mojang.serialization.Codec
import net.minecraft.world.InteractionHand

/**
 * @param attackTime ticks between two attacks
 * @param spec the special attack, if the weapon has one
 */
class WeaponDetails(
    val attackTime: Int,
    val attackAnimation: Boolean = false,
    val spec: SpecialAttack? = null,
    val isTwoHanded: Boolean = false,
    val preferredHand: InteractionHand = InteractionHand.MAIN_HAND,
) {
    companion object {
        val CODEC: Codec<WeaponDetails> = recordCodec {
            // Only attackTime is required, and absent fields take the same defaults as the
            // constructor. The data key twoHanded feeds isTwoHanded. preferredHand is stored as an
            // InteractionHand constant name such as OFF_HAND, so any other string makes valueOf
            // throw while decoding.
            it.group(
                Codec.INT.fieldOf("attackTime").forGetter(WeaponDetails::attackTime),
                Codec.BOOL.optionalFieldOf("attackAnimation", false).forGetter(WeaponDetails::attackAnimation),
                SpecialAttack.CODEC.nullableFieldOf("spec").forGetter(WeaponDetails::spec),
                Codec.BOOL.optionalFieldOf("twoHanded", false).forGetter(WeaponDetails::isTwoHanded),
                Codec.STRING.xmap(InteractionHand::valueOf, InteractionHand::name)
                    .optionalFieldOf("preferredHand", InteractionHand.MAIN_HAND).forGetter(WeaponDetails::preferredHand),
            ).apply(it, ::WeaponDetails)
        }
    }
}
