/*
 * Describes neck jewelry as string, metal and gem layers on the generic jewelry model. The string
 * layer is either the shared indexed one or, when a color is passed, a plain texture layer over
 * the same string file.
 */
package com.teltavel.rsmc.item.equipment

import com.teltavel.rsmc.data.RSMCEquipmentSlot
import com.teltavel.rsmc.item.equipment.layer.BasicTextureLayer
import com.teltavel.rsmc.item.equipment.layer.IndexedColorLayer
import com.teltavel.rsmc.item.equipment.layer.TextureLayer
import com.teltavel.rsmc.item.model.armor.ArmorModels
import com.teltavel.rsmc.util.rsmcRL
import net.minecraft.client.model.HumanoidModel
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.ItemStack

class NeckJewelryRenderer(stringColor: Int? = null) : EquipmentRenderer {
    override val layers = listOf<TextureLayer>(
        // A fixed string color replaces the indexed string layer
        stringColor?.let {
            BasicTextureLayer(neckLocation, it)
        } ?: string,
        metal,
        gem
    )

    override fun <A : HumanoidModel<*>?> getArmorModel(
        entity: LivingEntity,
        stack: ItemStack,
        slot: RSMCEquipmentSlot
    ) = ArmorModels.Generic.jewelry as A

    /**
     * These layers are built once and shared by every instance. The string and metal layers are
     * both given index 1, and the gem layer is given index 2.
     */
    private companion object {
        private val neckLocation = rsmcRL("textures/models/armor/jewelry/neck_string.png")
        private val string = IndexedColorLayer(neckLocation, 1)
        private val metal = IndexedColorLayer(rsmcRL("textures/models/armor/jewelry/neck_metal.png"), 1)
        private val gem = IndexedColorLayer(rsmcRL("textures/models/armor/jewelry/neck_gem.png"), 2)
    }
}
