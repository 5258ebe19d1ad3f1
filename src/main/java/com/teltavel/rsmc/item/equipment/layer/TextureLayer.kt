package com.teltavel.rsmc.item.equipment.layer

import net.minecraft.resources.ResourceLocation
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.ItemStack

interface TextureLayer {
    fun getTexture(entity: LivingEntity, stack: ItemStack): ResourceLocation

    /**
     * The colour the texture is tinted with, as 0xRRGGBB.
     */
    fun getColor(entity: LivingEntity, stack: ItemStack): Int = 0xFFFFFF

    val enableAlpha: Boolean
        get() = false
}
