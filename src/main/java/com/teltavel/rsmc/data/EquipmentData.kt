package com.teltavel.rsmc.data

import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.CombatType
import com.teltavel.rsmc.util.get
import net.minecraft.world.entity.EquipmentSlot
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.ItemStack
import java.util.EnumMap

/** The mod's own equipment slots, beside the vanilla ones. */
enum class RSMCEquipmentSlot { CAPE, GLOVES, NECK, HAND, AMMO }

class EquipmentData {
    /** The items in the mod's own slots. */
    val inventory = EquipmentInventory()

    var fightingStyle = FightingStyle.ACCURATE

    /** Wears the off-hand item by [amount]. */
    fun damageOffHand(amount: Int, entity: LivingEntity) = damage(entity, EquipmentSlot.OFFHAND, amount)

    /** Wears each worn armour piece by [amount]. */
    fun damageArmor(amount: Int, entity: LivingEntity) {
        listOf(EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET)
            .forEach { damage(entity, it, amount) }
    }

    private fun damage(entity: LivingEntity, slot: EquipmentSlot, amount: Int) {
        entity[slot].hurtAndBreak(amount, entity) { it.broadcastBreakEvent(slot) }
    }
}

class EquipmentInventory {
    private val stacks = EnumMap<RSMCEquipmentSlot, ItemStack>(RSMCEquipmentSlot::class.java)

    operator fun get(slot: RSMCEquipmentSlot): ItemStack = stacks[slot] ?: ItemStack.EMPTY

    operator fun set(slot: RSMCEquipmentSlot, stack: ItemStack) {
        stacks[slot] = stack
    }
}

/**
 * How an entity fights: the skill its melee exp trains. Ranged and magic exp train ranged and
 * magic.
 */
enum class FightingStyle(private val melee: String) {
    ACCURATE("attack"),
    AGGRESSIVE("strength"),
    DEFENSIVE("defence");

    /** Gives the full [exp] to the skill this style trains for [type]. */
    fun handleExp(entity: LivingEntity, exp: Double, type: CombatType) {
        val skill = when (type) {
            CombatType.MELEE -> melee
            CombatType.RANGED -> "ranged"
            CombatType.MAGIC -> "magic"
        }
        entity.rsmc.skills.getOrNull(Skills[skill])?.addXP(exp, entity)
    }
}
