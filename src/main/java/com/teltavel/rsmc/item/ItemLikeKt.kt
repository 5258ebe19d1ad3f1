/*
 * Makes a stack of any block or item, with a count of one unless told otherwise.
 */
package com.teltavel.rsmc.item

import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.ItemLike

fun ItemLike.stack(count: Int = 1): ItemStack = ItemStack(this, count)
