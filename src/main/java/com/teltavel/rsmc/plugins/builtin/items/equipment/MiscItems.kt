/*
 * Registers equipment details for jewelry, for a plain and a trimmed skill cape per skill, and for
 * a staff per wood kit, then adds one guide entry per skill cape that lets a player buy it. The
 * guide setup reads each cape's details and equip requirements back through getEquipmentDetails,
 * so a skill whose lookup yields no details or requirements gets no guide. The guide action calls
 * buySkillCape with the skill's name, which looks the skill up again, re-checks requirements and
 * then handles gold and the item.
 */
package com.teltavel.rsmc.plugins.builtin.items.equipment

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.item.getValue
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.WoodItemKit
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.skill.SkillData
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.AttackTimes
import com.teltavel.rsmc.skill.combat.CombatType
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats
import com.teltavel.rsmc.skill.combat.equipment.detail.EquipmentDetail
import com.teltavel.rsmc.skill.combat.equipment.detail.EquipmentDetails
import com.teltavel.rsmc.skill.combat.equipment.detail.JewelryStats
import com.teltavel.rsmc.skill.combat.equipment.detail.WeaponDetails
import com.teltavel.rsmc.skill.combat.getEquipmentDetails
import com.teltavel.rsmc.skill.guide.Guide
import com.teltavel.rsmc.skill.guide.Guides
import com.teltavel.rsmc.skill.guide.icon.ItemStackGuideIcon
import com.teltavel.rsmc.screen.tooltip.Tooltip
import com.teltavel.rsmc.util.indexedListOf
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import com.teltavel.rsmc.util.translate

import net.minecraft.Util
import net.minecraft.world.entity.player.Player

class MiscItems : BuiltinPlugin {
    override fun setup() {
        EquipmentDetails.builtin {
            // Jewelry has no skill requirements and a single default JewelryStats entry.
            val jewelryRequirements: SkillRequirements = SkillRequirements.empty
            set(
                "jewelry", EquipmentDetail(
                    jewelryRequirements,
                    jewelryStats = indexedListOf(JewelryStats())
                )
            )

            // Each hit stat's defence key maps to 9; if two hit stats share a defence key, they
            // collapse into one entry, still 9.
            val hitStats = EquipmentStats.hitStats.associate {
                it.defence to 9
            }

            // Trimmed capes additionally grant a prayer bonus
            val trimmedHitStats = hitStats.toMutableMap()
            // Without a prayer skill, trimmed capes end up with the same values as plain ones.
            if (Skills.PRAYER != null) {
                trimmedHitStats[Skills.PRAYER!!] = 4
            }

            // Keys take the form "<registry name>.<skill name>" and "<registry name>.<skill
            // name>.trimmed".
            val capePre = ItemLibrary.skillCape.registryName!!.toString()
            Skills.forEach {
                // Both the plain and the trimmed cape share this one requirement: level 100 in the
                // cape's own skill.
                val skillReq = SkillRequirements(listOf(
                    SkillData(
                        it, 100,
                        currentLevel = SkillData.currentLevel
                    )
                ))
                set("$capePre.${it.name}", EquipmentDetail(skillReq, hitStats))
                set("$capePre.${it.name}.trimmed", EquipmentDetail(skillReq, trimmedHitStats))
            }

            // One staff entry is registered per wood kit.
            ItemLibrary.wood.forEach {
                makeStaffDetails(it)
            }
        }

        Guides.builtin {
            Skills.forEach {
                val stack = ItemLibrary.skillCape.getItem(it)
                // return@forEach skips only this skill; the remaining skills still get guides.
                val details = stack.getEquipmentDetails() ?: return@forEach
                val requirements = details.getEquipRequirements(stack) ?: return@forEach

                this["skillCape.${it.name}"] = Guide(
                    title = stack.m_41786_(),
                    icon = ItemStackGuideIcon(stack),
                    description = Tooltip.one(translate("guide.skill_cape.click_to_buy", stack.m_41786_(), stack.getValue())),
                    requirements = requirements,
                    category = "guide.all.category.general",
                    notification = translate("guide.skill_cape.notification", stack.m_41786_()),
                    action = { player, _ ->
                        buySkillCape(player, it.name)
                    }
                )
            }
        }
    }

    /**
     * Adds a magic weapon entry keyed "staff.<materialName>" with the staff attack time and empty
     * skill and stat blocks.
     */
    private fun EquipmentDetails.makeStaffDetails(kit: WoodItemKit) {
        this("staff.${kit.materialName}", CombatType.MAGIC, WeaponDetails(AttackTimes.STAFF), category = "guide.magic.category.staves") {
            skills { }
            stats { }
        }
    }
}

fun buySkillCape(player: Player, skillName: String) {
    // An unknown skill name ends the call silently.
    val skill = Skills[skillName] ?: return
    val skillCape = ItemLibrary.skillCape.getItem(skill)

    val rsmcPlayer = player.rsmc
    val requirements = skillCape.getEquipmentDetails()?.getEquipRequirements(skillCape)
    // A null result also counts as passing: with no details or requirements, null != false is
    // true, so the purchase goes ahead.
    if (requirements?.checkAndNotify(player) != false) {
        val value = skillCape.getValue()

        // Gold equal to the value is enough: 50 gold against a value of 50 skips this branch.
        if (rsmcPlayer.goldPieces < value) {
            // The message is shown on the client; the purchase itself happens on the server
            if (player.f_19853_.f_46443_) {
                player.m_6352_(
                    translate("guide.skill_cape.not_enough_gold"),
                    Util.f_137441_
                )
            }
            // Returning here means nothing is deducted or given when gold is short, in either
            // branch.
            return
        } else if (!player.f_19853_.f_46443_) {
            // Gold is deducted by adding the negated value, before the cape is put into the
            // inventory.
            rsmcPlayer.addGoldPieces(player, -value)
            PlayerInventoryManager(player).addItem(skillCape)
        }
    }
}
