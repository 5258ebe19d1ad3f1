package com.teltavel.rsmc.item.equipment

import com.teltavel.rsmc.data.RSMCEquipmentSlot
import com.teltavel.rsmc.item.equipment.layer.TextureLayer
import net.minecraft.client.model.HumanoidModel
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.ItemStack

/**
 * How a piece of equipment is drawn: the model it is drawn on and its texture layers, bottom first.
 */
interface EquipmentRenderer {
    val layers: List<TextureLayer>

    fun <A : HumanoidModel<*>?> getArmorModel(entity: LivingEntity, stack: ItemStack, slot: RSMCEquipmentSlot): A?
}
