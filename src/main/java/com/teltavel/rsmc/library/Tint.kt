package com.teltavel.rsmc.library

import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack

/**
 * The colour of each tinted item's stacks, by tint index.
 */
val tints = mutableMapOf<Item, (ItemStack, Int) -> Int>()

fun <T : Item> T.tint(color: (ItemStack, Int) -> Int): T = also { tints[it] = color }
