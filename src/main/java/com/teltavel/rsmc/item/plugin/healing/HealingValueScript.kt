/*
 * Script hook for healing amounts: Wrapped calls the script's getHealingValue function with the
 * stack passed as "stack", and turns the result into a float.
 */
package com.teltavel.rsmc.item.plugin.healing

import com.teltavel.rsmc.plugins.api.script.BaseScript
import com.teltavel.rsmc.plugins.api.script.InvocableScript
import com.teltavel.rsmc.plugins.api.script.WrappedScript
import com.teltavel.rsmc.plugins.api.script.getPolyFloat
import com.teltavel.rsmc.plugins.api.script.invokeWithList
import net.minecraft.world.item.ItemStack

sealed interface HealingValueScript: BaseScript {
    /**
     * 0f is the fallback that Wrapped returns when the script gives no usable result.
     */
    fun getHealingValue(stack: ItemStack): Float = 0f

    class Wrapped(override val script: InvocableScript): HealingValueScript, WrappedScript {
        override fun getHealingValue(stack: ItemStack): Float {
            // If invokeWithList or getPolyFloat returns null, the super call supplies 0f.
            return script.invokeWithList("getHealingValue") {
                listOf("stack" to stack)
            }?.getPolyFloat() ?: super.getHealingValue(stack)
        }
    }
}
