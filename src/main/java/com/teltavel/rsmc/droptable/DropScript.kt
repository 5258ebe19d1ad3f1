package com.teltavel.rsmc.droptable

import com.teltavel.rsmc.plugins.api.script.BaseScript
import net.minecraft.world.item.ItemStack

/**
 * A script guarding a drop: the drop is given only while [isValid], and [onUse] sees what it gave.
 */
interface DropScript : BaseScript {
    fun isValid(context: DropTableContext): Boolean = true

    fun onUse(context: DropTableContext, items: List<ItemStack>) {}
}
