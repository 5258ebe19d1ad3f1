/*
 * Works like the decorated three-layer stack, but adds a fourth, unindexed detail texture between
 * the base and the trim. The model comes from a lambda given at construction.
 */
package com.teltavel.rsmc.item.equipment

import com.teltavel.rsmc.data.RSMCEquipmentSlot
import com.teltavel.rsmc.item.equipment.layer.BasicTextureLayer
import com.teltavel.rsmc.item.equipment.layer.DecorationColorLayer
import com.teltavel.rsmc.item.equipment.layer.IndexedColorLayer
import com.teltavel.rsmc.item.equipment.layer.TextureLayer
import com.teltavel.rsmc.util.rsmcRL
import net.minecraft.client.model.HumanoidModel
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.ItemStack

class DragonEquipmentRenderer(armorTexture: String, detailTexture: String, private val getArmorModel: () -> HumanoidModel<*>) :
    EquipmentRenderer {

    /**
     * For armorTexture a and detailTexture d, the files are a_base, d, a_trim and a_crest under
     * textures/models/armor. Because d gets no suffix, it must name the full file stem.
     */
    override val layers = listOf<TextureLayer>(
        IndexedColorLayer(rsmcRL("textures/models/armor/${armorTexture}_base.png"), 0),
        BasicTextureLayer(rsmcRL("textures/models/armor/${detailTexture}.png")),
        DecorationColorLayer(rsmcRL("textures/models/armor/${armorTexture}_trim.png"), 1),
        DecorationColorLayer(rsmcRL("textures/models/armor/${armorTexture}_crest.png"), 2)
    )

    override fun <A : HumanoidModel<*>?> getArmorModel(
        entity: LivingEntity, stack: ItemStack, slot: RSMCEquipmentSlot
    ): A = getArmorModel.invoke() as A
}
