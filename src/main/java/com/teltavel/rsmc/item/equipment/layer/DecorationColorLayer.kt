package com.teltavel.rsmc.item.equipment.layer

import net.minecraft.resources.ResourceLocation
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.ItemStack

/**
 * Tinted with the stack's own decoration colour [index] (1 trim, 2 crest), kept under the index
 * in its "decoration" tag; white when the stack has none.
 */
class DecorationColorLayer(private val texture: ResourceLocation, val index: Int) : TextureLayer {
    override fun getTexture(entity: LivingEntity, stack: ItemStack) = texture

    override fun getColor(entity: LivingEntity, stack: ItemStack) =
        stack.tag?.getCompound("decoration")?.takeIf { it.contains("$index") }?.getInt("$index") ?: 0xFFFFFF
}
