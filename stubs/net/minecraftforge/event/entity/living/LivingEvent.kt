// Stand-in of the game (Minecraft/Forge/Mojang library) for building and running the mod outside it.
package net.minecraftforge.event.entity.living

import net.minecraft.world.damagesource.DamageSource
import net.minecraft.world.entity.LivingEntity
import net.minecraftforge.event.entity.EntityEvent
import net.neoforged.bus.api.ICancellableEvent

open class LivingEvent(val entityLiving: LivingEntity) : EntityEvent(entityLiving)

class LivingAttackEvent(entity: LivingEntity, val source: DamageSource, val amount: Float) : LivingEvent(entity), ICancellableEvent

class LivingHurtEvent(entity: LivingEntity, val source: DamageSource, var amount: Float) : LivingEvent(entity), ICancellableEvent

class LivingDeathEvent(entity: LivingEntity, val source: DamageSource) : LivingEvent(entity), ICancellableEvent

class LivingHealEvent(entity: LivingEntity, var amount: Float) : LivingEvent(entity), ICancellableEvent

/**
 * Carries no strength or direction here; Forge's knockback event has both, and listeners can set
 * them.
 */
class LivingKnockBackEvent(entity: LivingEntity) : LivingEvent(entity), ICancellableEvent
