package com.teltavel.rsmc.skill.combat

import com.teltavel.rsmc.item.DetailsKeyItem
import com.teltavel.rsmc.skill.combat.equipment.detail.EquipmentDetail
import com.teltavel.rsmc.skill.combat.equipment.detail.EquipmentDetails
import com.teltavel.rsmc.skill.combat.equipment.detail.WeaponDetails
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack

/**
 * Stacks whose item names a key of their own (a skill cape's skill, jewelry) use it; others use
 * their item's.
 */
fun ItemStack.getEquipmentDetails(): EquipmentDetail? {
    val item = m_41720_()
    return (item as? DetailsKeyItem)?.getDetailsKey(this)?.let { EquipmentDetails[it] } ?: getEquipmentDetails(item)
}

fun getEquipmentDetails(item: Item): EquipmentDetail? = EquipmentDetails[item]

fun ItemStack.getWeaponDetails(): WeaponDetails? = getEquipmentDetails()?.weaponDetails

/**
 * Ticks between melee swings with [weapon].
 */
fun getMeleeAttackTime(weapon: ItemStack): Int = weapon.getWeaponDetails()?.attackTime ?: AttackTimes.DEFAULT
