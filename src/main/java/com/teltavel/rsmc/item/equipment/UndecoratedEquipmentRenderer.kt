/*
 * Draws a single whole texture, with no color indices, over a model obtained from a lambda that
 * the caller supplies.
 */
package com.teltavel.rsmc.item.equipment

import com.teltavel.rsmc.data.RSMCEquipmentSlot
import com.teltavel.rsmc.item.equipment.layer.BasicTextureLayer
import com.teltavel.rsmc.util.rsmcRL
import net.minecraft.client.model.HumanoidModel
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.ItemStack

class UndecoratedEquipmentRenderer(
    armorTexture: String,
    enableAlpha: Boolean = false,
    private val getArmorModel: () -> HumanoidModel<*>
) : EquipmentRenderer {
    /**
     * The file is textures/models/armor/<armorTexture>.png, used without any suffix. enableAlpha
     * defaults to false and is passed directly to the layer along with a fixed color.
     */
    override val layers = listOf(BasicTextureLayer(rsmcRL("textures/models/armor/${armorTexture}.png"), 0xFFFFFF, enableAlpha))

    override fun <A : HumanoidModel<*>?> getArmorModel(
        entity: LivingEntity, stack: ItemStack, slot: RSMCEquipmentSlot
    ): A = getArmorModel.invoke() as A
}
