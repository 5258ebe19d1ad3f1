@file:JvmName("MiscItemsKt")

package com.teltavel.rsmc.plugins.builtin.items.equipment

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.item.getValue
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.getEquipmentDetails
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import com.teltavel.rsmc.util.translate

import net.minecraft.Util
import net.minecraft.world.entity.player.Player

fun buySkillCape(player: Player, skillName: String) {
    // An unknown skill name is ignored.
    val skill = Skills[skillName] ?: return
    val skillCape = ItemLibrary.skillCape.getItem(skill)

    val rsmcPlayer = player.rsmc
    val requirements = skillCape.getEquipmentDetails()?.getEquipRequirements(skillCape)
    // `!= false` also lets the purchase through when the cape has no requirements (null), not only
    // when they are met.
    if (requirements?.checkAndNotify(player) != false) {
        val value = skillCape.getValue()

        // With exactly enough gold (for example 100 against a value of 100), the check passes and
        // the balance drops to 0.
        if (rsmcPlayer.goldPieces < value) {
            // The message is shown on the client; the purchase itself happens on the server
            if (player.f_19853_.f_46443_) {
                player.m_6352_(
                    translate("guide.skill_cape.not_enough_gold"),
                    Util.f_137441_
                )
            }
            return
        } else if (!player.f_19853_.f_46443_) {
            rsmcPlayer.addGoldPieces(player, -value)
            PlayerInventoryManager(player).addItem(skillCape)
        }
    }
}
