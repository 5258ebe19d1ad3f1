/*
 * A texture layer with one fixed texture and one fixed tint, the same for every entity and stack;
 * the tint is white and alpha is off unless the constructor is given others.
 */
package com.teltavel.rsmc.item.equipment.layer

import net.minecraft.resources.ResourceLocation
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.ItemStack

class BasicTextureLayer(
    private val texture: ResourceLocation,
    private val color: Int = 0xFFFFFF,
    override val enableAlpha: Boolean = false,
) : TextureLayer {
    override fun getTexture(entity: LivingEntity, stack: ItemStack) = texture

    override fun getColor(entity: LivingEntity, stack: ItemStack) = color
}
