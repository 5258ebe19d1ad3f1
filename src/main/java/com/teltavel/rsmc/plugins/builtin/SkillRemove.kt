/*
 * Drop script condition, decoded from one SkillRequirements value, that holds only when the drop
 * table's target fails those requirements.
 */
package com.teltavel.rsmc.plugins.builtin

import com.teltavel.rsmc.codec.singleValue
import com.teltavel.rsmc.droptable.DropScript
import com.teltavel.rsmc.droptable.DropTableContext
import com.teltavel.rsmc.skill.SkillRequirements
import com.mojang.serialization.MapCodec

class SkillRemove(val skills: SkillRequirements) : DropScript {
    companion object {
        val CODEC: MapCodec<SkillRemove> = SkillRequirements.CODEC.singleValue(::SkillRemove, SkillRemove::skills)
    }

    override fun isValid(context: DropTableContext): Boolean {
        // This negates the same check that SkillRequired uses, so the two scripts split targets by
        // the same requirements.
        return !skills.canAccess(context.target)
    }
}
