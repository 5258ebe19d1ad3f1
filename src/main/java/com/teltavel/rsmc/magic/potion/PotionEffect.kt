package com.teltavel.rsmc.magic.potion

import com.teltavel.rsmc.scripts.BooleanMessage
import net.minecraft.core.BlockPos
import net.minecraft.network.chat.Component
import net.minecraft.world.entity.LivingEntity

/**
 * One effect of a potion.
 */
interface PotionEffect {
    /**
     * Applies the effect to the drinker; succeeds if it did anything.
     */
    fun onConsume(context: PotionEffectContext): BooleanMessage

    /**
     * Applies the effect to the block at [pos] the potion is used on.
     */
    fun onUse(context: PotionEffectContext, pos: BlockPos): BooleanMessage

    fun getDescription(consumer: LivingEntity, instance: PotionEffectInstance): Collection<Component>
}
