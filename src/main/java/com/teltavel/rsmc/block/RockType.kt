/*
 * Lists rock kinds, each pairing a serialized name with a drop function from a Random to item
 * stacks; every current entry ignores the Random and returns one stack.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.item.stack
import java.util.Random
import net.minecraft.util.StringRepresentable
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.block.Blocks

enum class RockType(private val serName: String, val drops: (Random) -> List<ItemStack>) : StringRepresentable {
    STONE("stone", { listOf(Blocks.f_50652_.stack()) }),
    DEEPSLATE("deepslate", { listOf(Blocks.f_152551_.stack()) }),
    NETHERRACK("netherrack", { listOf(Blocks.f_50134_.stack()) }),
    END_STONE("end_stone", { listOf(Blocks.f_50259_.stack()) });

    /**
     * toString and the StringRepresentable override below both return serName, so both give the
     * same name.
     */
    override fun toString() = serName

    override fun m_7912_() = serName
}
