package com.teltavel.rsmc.util.inventory

import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack

/**
 * The item and stack helpers in this package all reduce to these predicate-based methods.
 */
interface InventoryManager : Iterable<ItemStack> {
    /**
     * Checks if this inventory has a certain amount of something
     */
    fun hasItem(amt: Int = 1, predicate: (ItemStack) -> Boolean): Boolean

    /**
     * Count the amount of items in this inventory
     */
    fun getCount(predicate: (ItemStack) -> Boolean): Int

    /**
     * Consumes items from this inventory, WILL and SHOULD consume the items
     */
    fun consumeItem(amt: Int = 1, predicate: (ItemStack) -> Boolean): Int

    /**
     * Attempts to add an item to this inventory
     * @return the amount added
     */
    fun addItem(stack: ItemStack, dropRemaining: Boolean = true): Int

    val hasEmptySlots: Boolean
}

fun InventoryManager.hasItem(item: Item, amt: Int = 1): Boolean = this.hasItem(amt) { it.m_150930_(item) }
fun InventoryManager.getCount(item: Item): Int = this.getCount { it.m_150930_(item) }

fun InventoryManager.consumeItem(item: Item, amt: Int = 1): Int = this.consumeItem(amt) { it.m_150930_(item) }

// Stacks

fun InventoryManager.hasItem(stack: ItemStack, amt: Int = stack.m_41613_()): Boolean =
    this.hasItem(amt) { ItemStack.m_150942_(it, stack) }

fun InventoryManager.getCount(stack: ItemStack): Int =
    this.getCount { ItemStack.m_150942_(it, stack) }

/**
 * The default amount is read from the stack argument, so it varies with the stack passed.
 */
fun InventoryManager.consumeItem(stack: ItemStack, amt: Int = stack.m_41613_()): Int =
    this.consumeItem(amt) { ItemStack.m_150942_(it, stack) }

/**
 * Each stack is added on its own. The result sums the amounts added, and an empty list returns 0.
 */
fun InventoryManager.addItems(list: List<ItemStack>, dropRemaining: Boolean = true): Int {
    var sum = 0
    for (stack in list) {
        sum += addItem(stack, dropRemaining)
    }

    return sum
}
