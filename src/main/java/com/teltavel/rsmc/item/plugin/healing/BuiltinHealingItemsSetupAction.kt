/*
 * Seeds Healing with fixed amounts for eight built-in items, each stored as a RawHealingValue
 * through the += operator.
 */
package com.teltavel.rsmc.item.plugin.healing

import com.teltavel.rsmc.plugins.api.data.PluginLoadingContext
import net.minecraft.world.item.Items

internal object BuiltinHealingItemsSetupAction: (Healing, PluginLoadingContext) -> Unit {
    override fun invoke(builtin: Healing, context: PluginLoadingContext) {
        // with(builtin) brings Healing's ItemLike.plusAssign extension into scope, which every +=
        // line below needs in order to compile.
        with (builtin) {
            // Food
            Items.f_42406_ += 50f
            Items.f_42572_ += 70f
            Items.f_42486_ += 30f
            Items.f_42580_ += 30f
            Items.f_42582_ += 30f
            Items.f_42659_ += 30f
            Items.f_42698_ += 50f
            Items.f_42674_ += 40f
        }
    }
}
