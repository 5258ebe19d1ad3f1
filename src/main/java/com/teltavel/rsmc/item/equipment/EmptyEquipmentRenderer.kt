/*
 * Stands for equipment with nothing to draw: one shared instance with no texture layers and no
 * model.
 */
package com.teltavel.rsmc.item.equipment

import com.teltavel.rsmc.data.RSMCEquipmentSlot
import com.teltavel.rsmc.item.equipment.layer.TextureLayer
import net.minecraft.client.model.HumanoidModel
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.ItemStack

object EmptyEquipmentRenderer : EquipmentRenderer {
    override val layers = listOf<TextureLayer>()

    /**
     * Returns null for every entity, stack and slot, so callers must handle a missing model.
     */
    override fun <A : HumanoidModel<*>?> getArmorModel(
        entity: LivingEntity, stack: ItemStack, slot: RSMCEquipmentSlot
    ): A? = null
}
