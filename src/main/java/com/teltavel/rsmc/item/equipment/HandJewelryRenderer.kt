/*
 * Describes hand jewelry as a metal texture and a gem texture, each tied to its own index and
 * drawn on the shared generic jewelry model.
 */
package com.teltavel.rsmc.item.equipment

import com.teltavel.rsmc.data.RSMCEquipmentSlot
import com.teltavel.rsmc.item.equipment.layer.IndexedColorLayer
import com.teltavel.rsmc.item.model.armor.ArmorModels
import com.teltavel.rsmc.util.rsmcRL
import net.minecraft.client.model.HumanoidModel
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.ItemStack

class HandJewelryRenderer(type: String) : EquipmentRenderer {
    /**
     * For type t, the files are textures/models/armor/jewelry/t_metal.png and t_gem.png.
     */
    override val layers = listOf(
        IndexedColorLayer(rsmcRL("textures/models/armor/jewelry/${type}_metal.png"), 1),
        IndexedColorLayer(rsmcRL("textures/models/armor/jewelry/${type}_gem.png"), 2)
    )

    override fun <A : HumanoidModel<*>?> getArmorModel(
        entity: LivingEntity,
        stack: ItemStack,
        slot: RSMCEquipmentSlot
    ) = ArmorModels.Generic.jewelry as A
}
