/*
 * A mob variant script that, on each attack, may attach a venom effect to the damage it deals.
 * Amount, aggression and cap travel in a data map, while spacing is passed as its own argument.
 * CODEC reads all five settings as required fields.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.scripts.variant

import com.teltavel.rsmc.codec.mapCodec
import com.teltavel.rsmc.event.combat.AttackEvent
import com.teltavel.rsmc.mobvariant.MobVariantScript
import com.mojang.serialization.Codec
import com.mojang.serialization.MapCodec

class Venomous(
    private val chance: Double,
    private val amount: Double,
    private val aggression: Double,
    private val cap: Double,
    private val spacing: Int,
) : MobVariantScript {

    override fun onAttack(event: AttackEvent.OnAttack) {
        event.damage {
            // Venom only takes hold when the chance roll succeeds
            if (event.random.nextDouble() < chance) {
                // Venom is applied only inside the damage block, so it is tied to this hit's
                // damage rather than set on the event directly.
                addEffect(VENOM_KEY, spacing, getDataMap())
            }
        }
    }

    /**
     * Each call builds a new mutable map, so no two applied effects share one map instance.
     */
    private fun getDataMap() = mutableMapOf<String, Any>(
        "amount" to amount,
        "aggression" to aggression,
        "cap" to cap,
    )

    companion object {
        private const val VENOM_KEY = "venom"

        val CODEC: MapCodec<Venomous> = mapCodec {
            it.group(
                Codec.DOUBLE.fieldOf("chance").forGetter(Venomous::chance),
                Codec.DOUBLE.fieldOf("amount").forGetter(Venomous::amount),
                Codec.DOUBLE.fieldOf("aggression").forGetter(Venomous::aggression),
                Codec.DOUBLE.fieldOf("cap").forGetter(Venomous::cap),
                Codec.INT.fieldOf("spacing").forGetter(Venomous::spacing),
            ).apply(it, ::Venomous)
        }
    }
}
