package com.teltavel.rsmc.skill.guide

import com.teltavel.rsmc.plugins.api.data.DataManager
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment.detail.EquipmentDetails

/** Guide entries that stand alone. The builtin skill cape entries read equipment details. */
object Guides : DataManager<Guide>(Guide.CODEC) {
    override val dependencies = listOf(Skills, EquipmentDetails)
}
