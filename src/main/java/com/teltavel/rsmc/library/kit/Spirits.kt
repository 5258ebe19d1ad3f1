package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.droptable.Drop
import com.teltavel.rsmc.droptable.noted
import net.minecraft.world.level.ItemLike

/**
 * A kit whose raw material drops in bulk, noted.
 */
interface SpiritKit {
    val spirit: ItemLike
}

fun SpiritKit.getSpirits(min: Int, max: Int = min): Drop = spirit.noted(min, max)
