/*
 * Registers equipment details in this item-keyed data manager through a small builder DSL. A
 * Builder gathers skill requirements and a bonus map, and build joins them with the combat type,
 * weapon details and category that the chosen invoke supplies. Inside a TypeScope, each item
 * called like a function gets a detail of that scope's type, stored under the item. The
 * string-keyed invoke stores a single detail under its key.
 */
package com.teltavel.rsmc.skill.combat.equipment.detail

import com.teltavel.rsmc.plugins.api.data.ItemDataManager
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.combat.CombatType
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentBonus
import net.minecraft.world.item.Item

object EquipmentDetails : ItemDataManager<EquipmentDetail>(EquipmentDetail.CODEC) {
    class Builder {
        private var requirements = SkillRequirements.empty
        private val stats = mutableMapOf<EquipmentBonus, Int>()

        fun skills(block: SkillRequirements.Builder.() -> Unit) {
            // Each call replaces the requirements and does not merge them with those of an earlier
            // call.
            requirements = SkillRequirements(block)
        }

        fun stats(block: MutableMap<EquipmentBonus, Int>.() -> Unit) = stats.block()

        internal fun build(type: CombatType, weapon: WeaponDetails?, category: String?) =
            EquipmentDetail(requirements, stats, weaponDetails = weapon, category = category, type = type)
    }

    /**
     * Registers the details of items of one combat type under the items' keys.
     */
    class TypeScope(private val type: CombatType) {
        operator fun Item.invoke(weapon: WeaponDetails? = null, category: String? = null, block: Builder.() -> Unit) {
            EquipmentDetails[this] = Builder().apply(block).build(type, weapon, category)
        }
    }

    operator fun invoke(type: CombatType, block: TypeScope.() -> Unit) = TypeScope(type).block()

    operator fun invoke(key: String, type: CombatType, weapon: WeaponDetails? = null, category: String? = null, block: Builder.() -> Unit) {
        this[key] = Builder().apply(block).build(type, weapon, category)
    }
}
