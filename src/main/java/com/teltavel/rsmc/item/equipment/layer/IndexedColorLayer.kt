package com.teltavel.rsmc.item.equipment.layer

import com.teltavel.rsmc.library.tints
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.ItemStack

/**
 * Tinted like the item itself at tint [index] (0 base, 1 metal, 2 gem).
 */
class IndexedColorLayer(private val texture: ResourceLocation, val index: Int) : TextureLayer {
    override fun getTexture(entity: LivingEntity, stack: ItemStack) = texture

    override fun getColor(entity: LivingEntity, stack: ItemStack) = tints[stack.item]?.invoke(stack, index) ?: 0xFFFFFF
}
