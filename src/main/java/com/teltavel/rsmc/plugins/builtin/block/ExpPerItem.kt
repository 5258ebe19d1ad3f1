/*
 * A drop script that totals how many units of one configured item appear in a drop and passes that
 * total to its skill requirements. It does this only on the server side. The codec builds it from
 * the "item" and "skills" fields.
 */
package com.teltavel.rsmc.plugins.builtin.block

import com.teltavel.rsmc.codec.mapCodec
import com.teltavel.rsmc.droptable.DropScript
import com.teltavel.rsmc.droptable.DropTableContext
import com.teltavel.rsmc.skill.SkillRequirements
import com.mojang.serialization.MapCodec
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraftforge.registries.ForgeRegistries

class ExpPerItem(
    private val item: Item,
    private val skills: SkillRequirements
) : DropScript {
    companion object {
        /**
         * The item is looked up through the Forge item registry. The group order must match the
         * constructor's parameter order, because apply passes the fields positionally.
         */
        val CODEC: MapCodec<ExpPerItem> = mapCodec {
            it.group(
                ForgeRegistries.ITEMS.codec.fieldOf("item").forGetter(ExpPerItem::item),
                SkillRequirements.CODEC.fieldOf("skills").forGetter(ExpPerItem::skills)
            ).apply(it, ::ExpPerItem)
        }
    }

    // Experience is granted once for every dropped unit of the matching item.
    override fun onUse(context: DropTableContext, items: List<ItemStack>) {
        val target = context.target
        // Returning on the client keeps applyAll from running on the client-side copy of the
        // level.
        if (target.level.isClientSide) return
        // For example, matching stacks of 3 and 2 plus a stack of another item give a count of 5.
        // An empty list gives 0.
        val count = items.filter { it.item == item }
            .sumOf { it.count }
        // This call still runs when the count is 0.
        skills.applyAll(target, count)
    }
}
