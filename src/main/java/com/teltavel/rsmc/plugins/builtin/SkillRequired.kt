/*
 * Drop script that passes only when the target meets the given skill requirements, then applies
 * all of them to that target when the drop is used.
 */
package com.teltavel.rsmc.plugins.builtin

import com.teltavel.rsmc.codec.singleValue
import com.teltavel.rsmc.droptable.DropScript
import com.teltavel.rsmc.droptable.DropTableContext
import com.teltavel.rsmc.skill.SkillRequirements
import com.mojang.serialization.MapCodec
import net.minecraft.world.item.ItemStack

class SkillRequired(val skills: SkillRequirements) : DropScript {
    companion object {
        val CODEC: MapCodec<SkillRequired> = SkillRequirements.CODEC.singleValue(::SkillRequired, SkillRequired::skills)
    }

    override fun isValid(context: DropTableContext): Boolean {
        return skills.canAccess(context.target)
    }

    override fun onUse(context: DropTableContext, items: List<ItemStack>) {
        // The dropped items are ignored here; only the requirements are applied to the target.
        skills.applyAll(context.target)
    }
}
