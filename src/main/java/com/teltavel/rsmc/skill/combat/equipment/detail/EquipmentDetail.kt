/*
 * Holds an item's equipment data as loaded from plugin data: level requirements, stat bonuses,
 * jewelry stats, weapon details, guide category and combat type. Stacks find it through
 * getEquipmentDetails. CombatCalculator sums its stats over everything an entity wears and holds,
 * and AttackInstance reads its weapon's special attack.
 */
package com.teltavel.rsmc.skill.combat.equipment.detail

import com.teltavel.rsmc.codec.nullableFieldOf
import com.teltavel.rsmc.codec.recordCodec
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.plugins.api.data.getValue
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.combat.CombatType
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentBonus
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats
import com.teltavel.rsmc.skill.guide.Guide
import com.teltavel.rsmc.util.IndexedList
import com.teltavel.rsmc.util.emptyIndexedList
import com.mojang.serialization.Codec
import net.minecraft.world.item.ItemStack

/**
 * What an item needs to be used and what it gives when worn or held.
 *
 * @param category the guide category; null gives no guide
 * @param type the combat type the item is made for
 */
class EquipmentDetail(
    val requirements: SkillRequirements,
    val stats: Map<EquipmentBonus, Int> = emptyMap(),
    val jewelryStats: IndexedList<JewelryStats> = emptyIndexedList(),
    val weaponDetails: WeaponDetails? = null,
    val category: String? = null,
    val type: CombatType? = null,
) : PluginObject {
    /**
     * The provider gets this whole detail, so the guide can draw on any of its fields.
     */
    override val guide: Guide? by EquipmentDetailGuideProvider(this)

    /**
     * The stack is not read, so every stack of the item gets the same requirements.
     */
    fun getEquipRequirements(stack: ItemStack): SkillRequirements? = requirements

    companion object {
        val CODEC: Codec<EquipmentDetail> = recordCodec {
            // Absent requirements, stats and jewelryStats decode as empty. Each stats key goes
            // through EquipmentStats.CODEC, so an unknown key such as "melee_power" fails. The
            // type must be an exact constant name such as "MELEE" for valueOf.
            it.group(
                SkillRequirements.orEmptyFor(EquipmentDetail::requirements),
                Codec.unboundedMap(EquipmentStats.CODEC, Codec.INT).optionalFieldOf("stats", emptyMap()).forGetter(EquipmentDetail::stats),
                IndexedList.codec(JewelryStats.CODEC).optionalFieldOf("jewelryStats", emptyIndexedList()).forGetter(EquipmentDetail::jewelryStats),
                WeaponDetails.CODEC.nullableFieldOf("weapon").forGetter(EquipmentDetail::weaponDetails),
                Codec.STRING.nullableFieldOf("category").forGetter(EquipmentDetail::category),
                Codec.STRING.xmap(CombatType::valueOf, CombatType::name).nullableFieldOf("type").forGetter(EquipmentDetail::type),
            ).apply(it, ::EquipmentDetail)
        }
    }
}
