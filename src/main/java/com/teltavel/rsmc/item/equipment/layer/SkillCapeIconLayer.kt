/*
 * Picks the cape layer texture from the skill read off the worn stack; the entity argument is not
 * used.
 */
package com.teltavel.rsmc.item.equipment.layer

import com.teltavel.rsmc.client.Textures
import com.teltavel.rsmc.item.getSkill
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.ItemStack

/** Renders the given item as a skill cape icon */
object SkillCapeIconLayer: TextureLayer {
    override fun getTexture(entity: LivingEntity, stack: ItemStack): ResourceLocation {
        // A stack with no skill falls back to Textures.missing.
        return getSkill(stack)?.capeTexture ?: Textures.missing
    }
}
