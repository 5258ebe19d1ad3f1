// Stand-in of the game (Minecraft/Forge/Mojang library) for building and running the mod outside it.
package net.minecraftforge.event.entity.living

import net.minecraft.world.damagesource.DamageSource
import net.minecraft.world.entity.LivingEntity
import net.minecraftforge.event.entity.EntityEvent
import net.neoforged.bus.api.ICancellableEvent

open class LivingEvent(val entityLiving: LivingEntity) : EntityEvent(entityLiving)

/** Posted before an entity is attacked; cancelling it stops the attack. */
class LivingAttackEvent(entity: LivingEntity, val source: DamageSource, val amount: Float) : LivingEvent(entity), ICancellableEvent

/** Posted before damage is applied; listeners may change the amount, cancelling it applies none. */
class LivingHurtEvent(entity: LivingEntity, val source: DamageSource, var amount: Float) : LivingEvent(entity), ICancellableEvent

/** Posted when an entity dies; cancelling it keeps the entity alive. */
class LivingDeathEvent(entity: LivingEntity, val source: DamageSource) : LivingEvent(entity), ICancellableEvent

/** Posted before an entity heals; listeners may change the amount, cancelling it heals nothing. */
class LivingHealEvent(entity: LivingEntity, var amount: Float) : LivingEvent(entity), ICancellableEvent

/** Posted before an entity is knocked back; cancelling it stops the knockback. */
class LivingKnockBackEvent(entity: LivingEntity) : LivingEvent(entity), ICancellableEvent
