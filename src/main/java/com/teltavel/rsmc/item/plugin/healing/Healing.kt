/*
 * Holds per-item HealingValue data read through HealingValue.CODEC; += on an ItemLike stores a
 * constant RawHealingValue under m_5456_().
 */
package com.teltavel.rsmc.item.plugin.healing

import com.teltavel.rsmc.plugins.api.data.ItemDataManager
import net.minecraft.world.level.ItemLike

object Healing: ItemDataManager<HealingValue>(HealingValue.CODEC) {
    operator fun ItemLike.plusAssign(healingValue: Float) {
        this@Healing[m_5456_()] = RawHealingValue(healingValue)
    }
}
