@file:JvmName("CombatEventHandlerKt")

package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.skill.combat.AttackInstance
import com.teltavel.rsmc.skill.combat.CombatType
import com.teltavel.rsmc.util.getCompoundOrNull

import net.minecraft.world.damagesource.DamageSource
import net.minecraft.world.entity.LivingEntity

/**
 * Keyed by DamageSource msgId and used only when the source is neither magic nor a projectile.
 */
private val DAMAGE_TYPES = mapOf(
	"mob" to CombatType.MELEE,
	"player" to CombatType.MELEE,
	"rsmc_melee" to CombatType.MELEE,
	"arrow" to CombatType.RANGED,
	"trident" to CombatType.RANGED,
	"thrown" to CombatType.RANGED,
	"rsmc_ranged" to CombatType.RANGED,
	"indirectMagic" to CombatType.MAGIC,
	"thorns" to CombatType.MAGIC,
	"rsmc_magic" to CombatType.MAGIC
)

/**
 * Holds one entry per entity inside useAttackDepth. The entry is removed when the outermost call
 * returns.
 */
private val DAMAGE_SOURCE_DEPTHS = mutableMapOf<LivingEntity, Pair<DamageSource, Int>>()

internal fun DamageSource.getCombatType(): CombatType? {
	// Magic is checked before projectile, so a magic projectile counts as MAGIC.
	return if (isMagic) CombatType.MAGIC
	else if (isProjectile) CombatType.RANGED
	else DAMAGE_TYPES[msgId] ?: null
}

/**
 * Reads the attack instance stored on the direct entity of this source, or builds one from [attacker].
 */
internal fun DamageSource.getAttackInstance(attacker: LivingEntity): AttackInstance {
	return directEntity?.let {
		it.persistentData?.getCompoundOrNull("attackInstance")?.let { tag ->
			AttackInstance.fromCompoundTag(tag)
		}
	} ?: AttackInstance.from(attacker)
}

/**
 * Damage source currently handled for this entity and its nesting depth, 0 indexed.
 */
private var LivingEntity.activeDamageSource: Pair<DamageSource, Int>?
	get() = DAMAGE_SOURCE_DEPTHS[this]
	set(value) = DAMAGE_SOURCE_DEPTHS.set(this, value)

private fun LivingEntity.modifyAttackDepth(source: DamageSource, update: (Int) -> Int): Int =
	DAMAGE_SOURCE_DEPTHS.modifyValue(this, source, update)

/**
 * Stores [value] under [key], or removes the entry when [value] is null.
 */
fun <K, V> MutableMap<K, V>.set(key: K, value: V?) {
	// A null value removes the key, so an absent key and a null value read the same.
	if (value == null) {
		remove(key)
	} else {
		put(key, value)
	}
}

/**
 * Applies [modify] to the number paired with [key], adding [valueKey] to 0 first if absent, and returns the new number.
 */
private fun <K, K2> MutableMap<K, Pair<K2, Int>>.modifyValue(key: K, valueKey: K2, modify: (Int) -> Int): Int {
	// An existing entry keeps its own source even if valueKey differs, and only the number
	// changes.
	val pair = getOrPut(key) { valueKey to 0 }

	val (source, value) = pair

	val newValue = modify(value)
	set(key, source to newValue)

	return newValue
}

private fun LivingEntity.increaseDepth(damageSource: DamageSource) {
	// A different source instance replaces the entry and starts again at depth 0.
	val active = activeDamageSource
		?.takeIf { it.first === damageSource }
		?.let { (source, depth) -> source to depth + 1 }
		?: (damageSource to 0)
	activeDamageSource = active
}

private fun LivingEntity.decreaseDepth(damageSource: DamageSource) {
	// Depth 0 clears the entry, and depth n becomes n - 1.
	activeDamageSource = activeDamageSource
		?.takeIf { it.second != 0 }
		?.let { (source, depth) -> source to depth - 1 }
}

/**
 * Runs [use] with the nesting depth of [damageSource] on this entity; the outermost call gets 0.
 */
internal fun <R> LivingEntity.useAttackDepth(damageSource: DamageSource, use: (Int) -> R): R {
	// Sources are compared by identity, so an equal but separate DamageSource starts at 0 and
	// replaces the entry.
	val previous = activeDamageSource
	val active = previous
		?.takeIf { it.first === damageSource }
		?.let { (source, depth) -> source to depth + 1 }
		?: (damageSource to 0)
	activeDamageSource = active

	// The outer call runs with 0, and the same source hurting again inside it runs with 1.
	// Restoring from the captured pair undoes whatever nested calls left behind.
	val result = use(active.second)

	// Step back out to the entry this call found; it is null once the outermost call ends
	activeDamageSource = previous

	return result
}
