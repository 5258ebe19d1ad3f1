/*
 * Keeps the skill actions decoded with SkillAction.CODEC, and names Skills as its one dependency.
 */
package com.teltavel.rsmc.skill.action

import com.teltavel.rsmc.plugins.api.data.DataManager
import com.teltavel.rsmc.skill.Skills

object SkillActions : DataManager<SkillAction>(SkillAction.CODEC) {
    override val dependencies = listOf(Skills)
}
