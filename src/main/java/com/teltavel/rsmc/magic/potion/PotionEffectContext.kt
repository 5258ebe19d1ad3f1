package com.teltavel.rsmc.magic.potion

import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.level.Level

/**
 * Shared by all the effects of one use of [instance].
 */
class PotionEffectContext(val consumer: LivingEntity, val world: Level, val instance: PotionEffectInstance)
