/*
 * Builds the three-layer texture stack for an armor piece from one texture name, and returns
 * whatever model its supplied factory produces. The layer paths are fixed at construction, while
 * the model is fetched again on every call.
 */
package com.teltavel.rsmc.item.equipment

import com.teltavel.rsmc.data.RSMCEquipmentSlot
import com.teltavel.rsmc.item.equipment.layer.DecorationColorLayer
import com.teltavel.rsmc.item.equipment.layer.IndexedColorLayer
import com.teltavel.rsmc.util.rsmcRL
import net.minecraft.client.model.HumanoidModel
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.ItemStack

class DecoratedEquipmentRenderer(armorTexture: String, private val getArmorModel: () -> HumanoidModel<*>) :
    EquipmentRenderer {

    override val layers = listOf(
        IndexedColorLayer(rsmcRL("textures/models/armor/${armorTexture}_base.png"), 0),
        DecorationColorLayer(rsmcRL("textures/models/armor/${armorTexture}_trim.png"), 1),
        DecorationColorLayer(rsmcRL("textures/models/armor/${armorTexture}_crest.png"), 2)
    )

    /**
     * Inside this method, getArmorModel.invoke() calls the constructor lambda rather than this
     * method, because the invoke form selects the property of the same name.
     */
    override fun <A : HumanoidModel<*>?> getArmorModel(
        entity: LivingEntity, stack: ItemStack, slot: RSMCEquipmentSlot
    ): A = getArmorModel.invoke() as A
}
