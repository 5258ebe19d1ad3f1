package com.teltavel.rsmc.util.inventory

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
