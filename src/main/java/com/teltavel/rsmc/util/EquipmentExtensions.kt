/*
 * Extension functions let code read and write a LivingEntity's equipment with index syntax or
 * named properties. A hand converts to its vanilla EquipmentSlot, so hand and slot access reach
 * the same stack through m_6844_ and m_8061_. Vanilla EquipmentSlot constants and the mod's
 * RSMCEquipmentSlot constants also act as property delegates. The vanilla ones go through the
 * entity's own slots, while the mod ones go through entity.rsmc.equipment.inventory.
 */
package com.teltavel.rsmc.util

import com.teltavel.rsmc.data.RSMCEquipmentSlot
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.skill.combat.getEquipmentDetails
import net.minecraft.world.InteractionHand
import net.minecraft.world.entity.EquipmentSlot
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.ItemStack
import kotlin.reflect.KProperty

fun InteractionHand.isMain() = this == InteractionHand.MAIN_HAND

/**
 * Flips the hand, so applying opposite twice always gives back the original hand.
 */
val InteractionHand.opposite: InteractionHand
    get() = if (isMain()) InteractionHand.OFF_HAND else InteractionHand.MAIN_HAND

val InteractionHand.equipmentSlot: EquipmentSlot
    get() = if (isMain()) EquipmentSlot.MAINHAND else EquipmentSlot.OFFHAND

operator fun LivingEntity.get(slot: EquipmentSlot): ItemStack = m_6844_(slot)

operator fun LivingEntity.set(slot: EquipmentSlot, value: ItemStack) = m_8061_(slot, value)

/**
 * Hand access goes through equipmentSlot, so entity[InteractionHand.MAIN_HAND] and
 * entity[EquipmentSlot.MAINHAND] read the same stack.
 */
operator fun LivingEntity.get(hand: InteractionHand): ItemStack = get(hand.equipmentSlot)

operator fun LivingEntity.set(hand: InteractionHand, value: ItemStack) = set(hand.equipmentSlot, value)

/**
 * Lets a slot constant back a property through `by`; the property itself is ignored, so only the
 * slot decides which stack is used.
 */
operator fun EquipmentSlot.getValue(entity: LivingEntity, prop: KProperty<*>) = entity[this]

operator fun EquipmentSlot.setValue(entity: LivingEntity, prop: KProperty<*>, value: ItemStack) {
    entity[this] = value
}

/**
 * For example, entity.head = stack runs setValue on EquipmentSlot.HEAD, which ends in
 * set(EquipmentSlot.HEAD, stack).
 */
var LivingEntity.mainHand: ItemStack by EquipmentSlot.MAINHAND
var LivingEntity.offHand: ItemStack by EquipmentSlot.OFFHAND
var LivingEntity.head: ItemStack by EquipmentSlot.HEAD
var LivingEntity.chest: ItemStack by EquipmentSlot.CHEST
var LivingEntity.legs: ItemStack by EquipmentSlot.LEGS
var LivingEntity.feet: ItemStack by EquipmentSlot.FEET

operator fun RSMCEquipmentSlot.getValue(entity: LivingEntity, prop: KProperty<*>) = entity.rsmc.equipment.inventory[this]

operator fun RSMCEquipmentSlot.setValue(entity: LivingEntity, prop: KProperty<*>, value: ItemStack) {
    entity.rsmc.equipment.inventory[this] = value
}

var LivingEntity.cape: ItemStack by RSMCEquipmentSlot.CAPE
var LivingEntity.gloves: ItemStack by RSMCEquipmentSlot.GLOVES
var LivingEntity.neck: ItemStack by RSMCEquipmentSlot.NECK
var LivingEntity.hand: ItemStack by RSMCEquipmentSlot.HAND
var LivingEntity.ammo: ItemStack by RSMCEquipmentSlot.AMMO

/**
 * Keeps this stack only when its item's weaponDetails.preferredHand equals hand; gives null if the
 * details or weaponDetails are null or the hand differs.
 */
fun ItemStack.takeIfCorrectHand(hand: InteractionHand): ItemStack? {
    return takeIf { getEquipmentDetails(it.m_41720_())?.weaponDetails?.preferredHand == hand }
}
