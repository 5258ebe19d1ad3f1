package com.teltavel.rsmc.magic.potion

import com.teltavel.rsmc.scripts.BooleanMessage
import net.minecraft.core.BlockPos
import net.minecraft.network.chat.Component
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.level.Level

/**
 * @param effects effects of this potion instance
 * @param staticPotency fixed potency of this potion
 * @param dynamicPotency dynamic potency of this potion
 */
data class PotionEffectInstance(
    val effects: List<PotionEffect>,
    val staticPotency: Int,
    val dynamicPotency: Double,
) {
    fun onConsume(consumer: LivingEntity, world: Level): Pair<Boolean, List<Component>> {
        return useEffects(consumer, world) { effect, ctx -> effect.onConsume(ctx) }
    }

    fun onUse(consumer: LivingEntity, world: Level, pos: BlockPos): Pair<Boolean, List<Component>> {
        return useEffects(consumer, world) { effect, ctx -> effect.onUse(ctx, pos) }
    }

    /**
     * Descriptions are concatenated in the same order as effects.
     */
    fun getDescription(consumer: LivingEntity): List<Component> {
        val result = ArrayList<Component>()
        for (effect in effects) {
            effect.getDescription(consumer, this).let(result::addAll)
        }
        return result
    }

    /**
     * Runs [callback] for every effect; succeeds if any effect succeeded and collects all non-null messages.
     */
    private fun useEffects(
        consumer: LivingEntity,
        world: Level,
        callback: (effect: PotionEffect, context: PotionEffectContext) -> BooleanMessage
    ): Pair<Boolean, List<Component>> {
        // With no effects, the result is failure with no messages, and no context is built.
        if (effects.isEmpty()) return DEFAULT_RESULT
        // A single context is shared by all effects of this instance.
        val ctx = PotionEffectContext(consumer, world, this)
        // Every effect runs before success is checked, so one effect succeeding never stops the
        // remaining effects from applying.
        val results = effects.map { callback(it, ctx) }
        val success = results.any { it.success }
        val messages = results.mapNotNull { it.message }
        return success to messages
    }

    companion object {
        /**
         * One shared result is returned for every empty-effects call.
         */
        private val DEFAULT_RESULT: Pair<Boolean, List<Component>> = false to emptyList<Component>()
    }
}
