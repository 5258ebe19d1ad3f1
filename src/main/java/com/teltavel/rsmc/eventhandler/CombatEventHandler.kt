/*
 * Wires the mod's combat rules into Forge entity events. An attack first passes slayer and melee
 * checks, which can cancel it, and then wears the attacker's off hand and the target's armour. The
 * hurt handler replaces combat damage with the CombatCalculator's hit and multiplies other
 * non-status damage by ten. It then tells tracking clients the change. Projectiles carry the
 * attack instance their owner made when they joined the world. A map keyed by attacker tracks how
 * deeply one damage source is nested, so damage raised while a hit is being computed is not
 * recalculated.
 */
package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.combat.CombatEntities
import com.teltavel.rsmc.combat.EntitySnapshot
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.data.useCooldown
import com.teltavel.rsmc.event.combat.CombatEventDetails
import com.teltavel.rsmc.event.combat.KillEvent
import com.teltavel.rsmc.packets.EntityHealHurtMessage
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.packets.SetSpecialActive
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.AttackInstance
import com.teltavel.rsmc.skill.combat.CombatCalculator
import com.teltavel.rsmc.skill.combat.CombatType
import com.teltavel.rsmc.skill.combat.getEquipmentDetails
import com.teltavel.rsmc.skill.combat.getMeleeAttackTime
import com.teltavel.rsmc.skill.combat.getWeaponDetails
import com.teltavel.rsmc.skill.combat.equipment.special.SpecialAttackHelper
import com.teltavel.rsmc.skill.slayer.SlayerMonsters
import com.teltavel.rsmc.util.getCompoundOrNull
import com.teltavel.rsmc.util.isMain
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager

import net.minecraft.Util
import net.minecraft.world.InteractionHand
import net.minecraft.world.damagesource.DamageSource
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.player.Player
import net.minecraft.world.entity.projectile.Projectile
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level
import net.minecraftforge.event.entity.EntityJoinWorldEvent
import net.minecraftforge.event.entity.living.LivingAttackEvent
import net.minecraftforge.event.entity.living.LivingDeathEvent
import net.minecraftforge.event.entity.living.LivingHealEvent
import net.minecraftforge.event.entity.living.LivingHurtEvent
import net.minecraftforge.event.entity.living.LivingKnockBackEvent
import net.minecraftforge.event.entity.player.PlayerInteractEvent
import net.minecraftforge.eventbus.api.SubscribeEvent
import net.minecraftforge.network.PacketDistributor
import kotlin.math.abs

object CombatEventHandler {
	/**
	 * Checks skill and equipment requirements and if can attack now checking cooldown.
	 */
	private fun meleePreCheck(attacker: LivingEntity): Boolean {
		val weapon = attacker.mainHandItem

		// Weapons without equipment details skip the requirement check, because a null result
		// never equals false.
		val equipmentDetails = weapon.getEquipmentDetails()
		if (equipmentDetails?.getEquipRequirements(weapon)?.checkAndNotify(attacker) == false) {
			return false
		}

		val attackTime = getMeleeAttackTime(weapon)
		// The attack is allowed only when useCooldown reports false for the "lastAttack" key with
		// this weapon's melee attack time.
		return !attacker.useCooldown("lastAttack", attackTime)
	}

	private fun checkSlayer(attacker: LivingEntity, victim: LivingEntity, world: Level): Boolean {
		// Victims with no slayer entry always pass.
		val attackedMonster = SlayerMonsters[victim.type] ?: return true

		// If the requirements fail, attemptAttack is never called.
		if (!attackedMonster.requirements.checkAndNotify(attacker)) {
			return false
		}

		val attackResult = attackedMonster.attemptAttack(attacker, victim, world)
		// Only the server side sends the result message.
		if (!world.isClientSide) {
			attackResult.message?.let {
				attacker.sendMessage(it, Util.NIL_UUID)
			}
		}

		return attackResult.success
	}

	@SubscribeEvent
	fun onAttack(event: LivingAttackEvent) {
		if (event.source.msgId == "status_effect") {
			return
		}

		// Sources without a living entity, such as falls or lava, skip every check here.
		val attacker = event.source.entity as? LivingEntity ?: return
		val target = event.entityLiving

		// The slayer check runs before the combat type is known, so it applies to any damage from
		// a living attacker.
		if (!checkSlayer(attacker, target, attacker.level)) {
			event.isCanceled = true
			return
		}

		// Unmapped damage ids stop here, before the two-hand check and armour wear.
		val type = event.source.getCombatType() ?: return

		if (type == CombatType.MELEE) {
			if (!meleePreCheck(attacker)) {
				event.isCanceled = true
				return
			}

			// Off-hand wear is only applied on the server and only for melee.
			if (!attacker.level.isClientSide) {
				attacker.rsmc.equipment.damageOffHand(1, attacker)
			}
		}

		checkTwoHandUsage(attacker)

		if (!target.level.isClientSide) {
			target.rsmc.equipment.damageArmor(1, target)
		}
	}

	@SubscribeEvent
	fun rightClick(event: PlayerInteractEvent.RightClickItem) {
		if (!event.hand.isMain()) {
			return
		}

		val attacker = event.player

		checkTwoHandUsage(attacker)
	}

	private fun checkTwoHandUsage(attacker: LivingEntity) {
		val mainHand = attacker.mainHandItem
		// Both hands must hold items with weapon details; otherwise nothing changes.
		val mainHandDetails = mainHand.getWeaponDetails() ?: return

		val offHand = attacker.offhandItem
		val offHandDetails = offHand.getWeaponDetails() ?: return

		if (!mainHandDetails.isTwoHanded && !offHandDetails.isTwoHanded) {
			return
		}

		// If either weapon is two-handed, the off hand is emptied. Only players get the item back
		// in their inventory; other entities lose it.
		attacker.setItemInHand(InteractionHand.OFF_HAND, ItemStack.EMPTY)
		if (attacker is Player) {
			PlayerInventoryManager(attacker).addItem(offHand)
		}
	}

	@SubscribeEvent
	fun onCombat(event: LivingHurtEvent) {
		// Status effect damage keeps its amount. Damage that onDamageCombat rejects, such as a 3
		// point fall, is scaled by ten to 30. Combat damage is replaced by the calculated hit.
		if (event.source.msgId != "status_effect" && !onDamageCombat(event)) {
			event.amount *= 10
		}

		val damageDealt = event.amount

		// Tracking clients receive the change as a negative amount, and this is sent even when the
		// amount is 0.
		RSMCPacketHandler.send(
			PacketDistributor.TRACKING_ENTITY.with { event.entityLiving },
			EntityHealHurtMessage(
				event.entityLiving.id,
				-event.amount
			)
		)

		// Cancel if no damage
		if (damageDealt == 0f) {
			event.isCanceled = true
		}
	}

	@SubscribeEvent
	fun onDeath(event: LivingDeathEvent) {
		val attacker = event.source.entity as? LivingEntity ?: return
		val victim = event.entityLiving

		// Slayer
		attacker.rsmc.slayer.onEntitySlain(attacker, victim)

		val persistentData = attacker.persistentData

		// Loot share
		val lootShareTarget = persistentData.getCompoundOrNull("lootShare")
		// Removes the victim's entry, keyed by its numeric id as text, from the attacker's
		// "lootShare" tag if that tag exists.
		lootShareTarget?.remove(victim.id.toString())

		// Kill event
		val combatType = event.source.getCombatType() ?: return
		val entities = CombatEntities(
			EntitySnapshot(attacker, CombatCalculator.getEquipmentSnapshot(attacker)),
			EntitySnapshot(victim, CombatCalculator.getEquipmentSnapshot(victim))
		)
		val details = CombatEventDetails(combatType, event.source, null)
		KillEvent.postEvents(entities, details)
	}

	/**
	 * The attacker side uses the equipment recorded in the attack instance, which for a projectile
	 * is what its owner held at firing time. The target side uses a fresh snapshot.
	 */
	internal fun getCombatEntities(
		attacker: LivingEntity,
		target: LivingEntity,
		attackInstance: AttackInstance,
	): CombatEntities<EntitySnapshot> = CombatEntities(
		EntitySnapshot(attacker, attackInstance.equipment),
		EntitySnapshot(target, CombatCalculator.getEquipmentSnapshot(target))
	)

	/**
	 * Handles the damage as a combat attack; returns false when it isn't one from a living entity.
	 */
	private fun onDamageCombat(event: LivingHurtEvent): Boolean {
		val damageSource = event.source
		val combatType = damageSource.getCombatType() ?: return false
		val attacker = damageSource.entity as? LivingEntity ?: return false
		val target = event.entityLiving

		// The special attack is consumed and the special flag is cleared before the depth check,
		// so nested calls do this too.
		val attackInstance = damageSource.getAttackInstance(attacker)
		val specialAttack = attackInstance.specialAttack
		specialAttack?.let {
			SpecialAttackHelper.useAttack(attacker, it)
		}
		SetSpecialActive.toggle(attacker, false)

		// Depth is tracked on the attacker, so only repeated damage from the same source object by
		// this attacker counts as nested.
		attacker.useAttackDepth(damageSource) { attackDepth ->
			// Damage caused while this attack is still being handled is left as it is
			if (attackDepth > 0) {
				return@useAttackDepth
			}

			val entities = getCombatEntities(attacker, target, attackInstance)
			val hit = CombatCalculator.calculateHit(entities, combatType, damageSource, specialAttack)
			event.amount = hit.damage
			passExp(hit.exp, combatType, attacker)
		}
		// Returns true at any depth, so nested damage is neither recalculated nor multiplied by
		// ten.
		return true
	}

	internal fun passExp(exp: Double, type: CombatType, entity: LivingEntity) {
		// Constitution gets a third of the experience when that skill exists; for example, 30 exp
		// gives 10. The fighting style is handed the full amount.
		entity.rsmc.skills.getOrNull(Skills.CONSTITUTION)?.addXP(exp / 3f, entity)
		entity.rsmc.equipment.fightingStyle.handleExp(entity, exp, type)
	}

	@SubscribeEvent
	fun onHeal(event: LivingHealEvent) {
		// Only the server sends heal messages.
		if (event.entityLiving.level.isClientSide) {
			return
		}
		// Heals on an entity whose health is within 0.1 of its maximum send no message.
		if (abs(event.entityLiving.health - event.entityLiving.maxHealth) <= 0.1) {
			return
		}
		RSMCPacketHandler.send(
			PacketDistributor.TRACKING_ENTITY.with { event.entityLiving },
			EntityHealHurtMessage(
				event.entityLiving.id,
				event.amount
			)
		)
	}

	@SubscribeEvent
	fun onKnockback(event: LivingKnockBackEvent) {
		// Every knockback is cancelled.
		event.isCanceled = true
	}

	/**
	 * A projectile keeps the attack its living owner made when firing it; its hit reads it back.
	 */
	@SubscribeEvent
	fun onProjectileJoin(event: EntityJoinWorldEvent) {
		val projectile = event.entity as? Projectile ?: return
		val owner = projectile.owner as? LivingEntity ?: return
		// The instance is built when the projectile joins the world. getAttackInstance later reads
		// it back through the damage source's direct entity.
		projectile.persistentData.put("attackInstance", AttackInstance.from(owner).toCompoundTag())
	}

}

/**
 * Maps damage message ids to combat types; getCombatType consults it only after its magic and
 * projectile checks.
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
 * Holds one entry per attacker while a hit is being handled. useAttackDepth removes the entry once
 * its outermost call ends.
 */
private val DAMAGE_SOURCE_DEPTHS = mutableMapOf<LivingEntity, Pair<DamageSource, Int>>()

internal fun DamageSource.getCombatType(): CombatType? {
	// Magic wins over projectile, so a magic projectile counts as MAGIC. Unknown ids give null.
	return if (isMagic) CombatType.MAGIC
	else if (isProjectile) CombatType.RANGED
	else DAMAGE_TYPES[msgId]
}

/**
 * Reads the attack instance stored on the direct entity of this source, or builds one from [attacker].
 */
internal fun DamageSource.getAttackInstance(attacker: LivingEntity): AttackInstance {
	// A melee source's direct entity is usually the attacker, which normally has no stored tag, so
	// the instance is built from the attacker's current state.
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
	// The activeDamageSource setter relies on this, so assigning null removes the entity's entry
	// instead of storing null.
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
	val (source, value) = getOrPut(key) { valueKey to 0 }

	val newValue = modify(value)
	set(key, source to newValue)

	return newValue
}

private fun LivingEntity.increaseDepth(damageSource: DamageSource) {
	val active = activeDamageSource
		?.takeIf { it.first === damageSource }
		?.let { (source, depth) -> source to depth + 1 }
		?: (damageSource to 0)
	activeDamageSource = active
}

private fun LivingEntity.decreaseDepth(damageSource: DamageSource) {
	activeDamageSource = activeDamageSource
		?.takeIf { it.second != 0 }
		?.let { (source, depth) -> source to depth - 1 }
}

/**
 * Runs [use] with the nesting depth of [damageSource] on this entity; the outermost call gets 0.
 */
internal fun <R> LivingEntity.useAttackDepth(damageSource: DamageSource, use: (Int) -> R): R {
	// Example: the first call with source S finds null, stores (S,0) and runs use(0). A nested
	// call with the same S finds (S,0), stores (S,1) and runs use(1). A different source T would
	// start again at (T,0).
	val previous = activeDamageSource
	val active = previous
		?.takeIf { it.first === damageSource }
		?.let { (source, depth) -> source to depth + 1 }
		?: (damageSource to 0)
	activeDamageSource = active

	// If use throws, the previous entry is not restored and the map keeps the active pair.
	val result = use(active.second)

	// Step back out to the entry this call found; it is null once the outermost call ends
	activeDamageSource = previous

	return result
}
