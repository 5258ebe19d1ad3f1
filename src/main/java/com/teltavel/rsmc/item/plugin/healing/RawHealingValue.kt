/*
 * A constant healing amount that ignores the stack and is serialized as a bare float.
 */
package com.teltavel.rsmc.item.plugin.healing

import com.mojang.serialization.Codec
import net.minecraft.world.item.ItemStack

class RawHealingValue(val value: Float): HealingValue {
    override fun getHealingValue(stack: ItemStack): Float {
        return value
    }

    companion object {
        /**
         * For example, a stored 50.0 decodes to RawHealingValue(50f), and encoding writes value
         * back.
         */
        val CODEC = Codec.FLOAT.xmap(::RawHealingValue, RawHealingValue::value)
    }
}
