/*
 * Registers melee equipment details for the granite maul from ItemLibrary, using the granite maul
 * attack time, the attack animation flag and a special attack that costs 50 energy and runs a
 * single ResetCooldown script; the entry is filed under the misc guide category.
 */
package com.teltavel.rsmc.plugins.builtin.items.equipment

import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.skill.combat.AttackTimes
import com.teltavel.rsmc.skill.combat.CombatType
import com.teltavel.rsmc.skill.combat.equipment.detail.EquipmentDetails
import com.teltavel.rsmc.skill.combat.equipment.detail.WeaponDetails
import com.teltavel.rsmc.skill.combat.equipment.special.SpecialAttack
import com.teltavel.rsmc.skill.combat.equipment.special.scripts.misc.ResetCooldown
import com.teltavel.rsmc.util.indexedListOf

class GraniteMaul : BuiltinPlugin {
    override fun setup() {
        EquipmentDetails.builtin {
            this(CombatType.MELEE) {
                ItemLibrary.graniteMaul(
                    weapon = WeaponDetails(
                        attackTime = AttackTimes.GRANITE_MAUL,
                        attackAnimation = true,
                        spec = SpecialAttack(
                            energyCost = 50.0,
                            scripts = indexedListOf(ResetCooldown())
                        )
                    ),
                    category = "guide.category.misc"
                ) {
                    // Both blocks are left empty, so this entry sets no skill requirements or stat
                    // bonuses of its own.
                    skills { }
                    stats { }
                }
            }
        }
    }
}
