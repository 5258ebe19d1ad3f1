/*
 * Adapts a HealingValueScript to HealingValue by handing each getHealingValue call to the script.
 */
package com.teltavel.rsmc.item.plugin.healing

import com.teltavel.rsmc.plugins.api.script.BaseScript
import com.mojang.serialization.Codec
import net.minecraft.world.item.ItemStack

class ScriptHealingValue(val script: HealingValueScript): HealingValue {
    override fun getHealingValue(stack: ItemStack): Float {
        return script.getHealingValue(stack)
    }

    companion object {
        /**
         * Decoding uses BaseScript.codec for HealingValueScript and wraps the script; encoding
         * writes the script field back out.
         */
        val CODEC = BaseScript.codec(HealingValueScript::class).xmap(::ScriptHealingValue, ScriptHealingValue::script)
    }
}
