package com.teltavel.rsmc.combat

import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentBonus
import net.minecraft.world.entity.LivingEntity

/**
 * An entity with the equipment bonuses it fights with, which may have been taken earlier.
 */
class EntitySnapshot(val entity: LivingEntity, val equipment: Map<EquipmentBonus, Int>) {
    operator fun get(bonus: EquipmentBonus) = equipment[bonus] ?: 0
}
