package com.teltavel.rsmc.util.inventory

import net.minecraft.world.item.ItemStack

/**
 * Moves as much of [from] into [into] as its maximum stack size allows, if both hold the same item
 * with the same tags. Returns whether anything moved.
 */
fun merge(into: ItemStack, from: ItemStack): Boolean {
    if (!ItemStack.m_150942_(into, from)) return false
    val moved = minOf(from.count, into.maxStackSize - into.count)
    if (moved <= 0) return false
    into.grow(moved)
    from.shrink(moved)
    return true
}

/** Removes up to [amount] from this stack and returns how many it removed. */
fun ItemStack.consume(amount: Int): Int = minOf(amount, count).also { shrink(it) }
