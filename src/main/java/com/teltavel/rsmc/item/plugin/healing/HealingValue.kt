/*
 * Gives the healing amount of an item stack, stored either as a constant or as a script.
 */
package com.teltavel.rsmc.item.plugin.healing

import com.teltavel.rsmc.codec.mapCommonTypes
import com.teltavel.rsmc.plugins.api.PluginObject
import com.mojang.serialization.Codec
import net.minecraft.world.item.ItemStack

sealed interface HealingValue : PluginObject {
    fun getHealingValue(stack: ItemStack): Float

    companion object {
        /**
         * Codec.either tries the plain float form first and the script form second; mapCommonTypes
         * then yields one HealingValue codec.
         */
        val CODEC: Codec<HealingValue> = Codec.either(
            RawHealingValue.CODEC,
            ScriptHealingValue.CODEC
        ).mapCommonTypes("healingValue")
    }
}
