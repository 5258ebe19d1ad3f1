/*
 * Presents a player's main inventory plus offhand as an InventoryManager, visiting slots in a
 * fixed order: upper inventory, then hotbar, then offhand. Every operation walks allSlots through
 * private helpers that send the extra index inv.slots to the offhand instead of the wrapper.
 * addItem lets the item's pickupHandler transform the stack first. It then merges and places the
 * stack, plays a pickup sound when anything moved, and can drop the rest at the player.
 */
package com.teltavel.rsmc.util.inventory

import com.teltavel.rsmc.item.pickupHandler
import net.minecraft.sounds.SoundEvents
import net.minecraft.sounds.SoundSource
import net.minecraft.world.entity.item.ItemEntity
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level
import net.minecraftforge.items.wrapper.PlayerMainInvWrapper

class PlayerInventoryManager(private val player: Player) : InventoryManager {
    private val inv = PlayerMainInvWrapper(player.inventory)
    /**
     * Visit order; the last entry, inv.slots, is past the wrapper's range and stands for the
     * offhand.
     */
    private val allSlots: IntArray = IntArray(inv.slots + 1)
    private val slotsExcludeOffhand = 0 until inv.slots
    /**
     * An empty offhand alone gives false.
     */
    override val hasEmptySlots: Boolean
        get() {
            for (i in slotsExcludeOffhand) {
                if (getStackInSlot(i).isEmpty) {
                    return true
                }
            }
            return false
        }

    init {
        // Main inventory first, then the hotbar, then the offhand
        for (j in 9 until inv.slots) {
            allSlots[j - 9] = j
        }
        for (j in 0 until 9) {
            allSlots[j + 27] = j
        }
        allSlots[inv.slots] = inv.slots
    }

    /**
     * Wrapper slots run block; the offhand sentinel yields null so each caller picks its own
     * fallback.
     */
    private fun <R> execute(slot: Int, block: (Int) -> R): R? {
        return if (slot != inv.slots) {
            block(slot)
        } else null
    }

    private fun getStackInSlot(slot: Int): ItemStack {
        return execute(slot) {
            inv.getStackInSlot(slot)
        } ?: player.offhandItem
    }

    private fun isItemValid(slot: Int, stack: ItemStack): Boolean {
        return execute(slot) {
            inv.isItemValid(slot, stack)
        } ?: true
    }

    /**
     * Inserts for real; for the offhand nothing is inserted and EMPTY is returned as if all fit.
     */
    private fun insertItem(slot: Int, stack: ItemStack): ItemStack {
        return execute(slot) {
            inv.insertItem(slot, stack, false)
        } ?: ItemStack.EMPTY
    }

    /**
     * Stops once amt is covered: amt 5 with matching stacks of 3 and 4 returns true at the second;
     * amt of zero or less is true.
     */
    override fun hasItem(amt: Int, predicate: (ItemStack) -> Boolean): Boolean {
        var remaining = amt
        for (i in allSlots) {
            val item = getStackInSlot(i)
            if (predicate(item)) {
                remaining -= item.count
                if (remaining <= 0) {
                    return true
                }
            }
        }
        return remaining <= 0
    }

    override fun addItem(stack: ItemStack, dropRemaining: Boolean): Int {
        val world = player.level
        // An empty transformed stack counts as fully taken, so the sound plays and 0 is returned.
        val newItem = stack.item.pickupHandler?.transformItem(stack, player) ?: stack
        if (newItem.isEmpty) {
            playPop(world)
            stack.count = 0
            return 0
        }
        // addItemToInventory shrinks newItem in place, so the drop in count is what was stored.
        val originalCount = newItem.count
        addItemToInventory(newItem)
        val newCount = newItem.count
        if (newCount != originalCount) {
            playPop(world)
        }
        if (newItem.isEmpty) {
            stack.count = 0
            return originalCount
        }
        // Leftovers are spawned only on the server. The returned count leaves them out.
        if (dropRemaining && !world.isClientSide) {
            val entityItem = ItemEntity(
                world, player.x, player.y + 0.5, player.z,
                newItem
            )
            // 40 ticks before pickup; horizontal motion is cleared so it drops straight.
            entityItem.pickUpDelay = 40
            entityItem.deltaMovement = entityItem.deltaMovement.multiply(0.0, 1.0, 0.0)
            world.addFreshEntity(entityItem)
        }
        // 64 offered with 50 stored returns 50, dropped or not.
        return originalCount - newCount
    }

    private fun playPop(world: Level) {
        // Pitch is 2 × (1 + 0.7 × the difference of two random floats), so it lies between 0.6 and
        // 3.4.
        world.playSound(
            null,
            player.x, player.y + 0.5, player.z,
            SoundEvents.ITEM_PICKUP,
            SoundSource.PLAYERS, 0.2f,
            ((world.random.nextFloat() - world.random.nextFloat()) * 0.7f + 1.0f) * 2.0f
        )
    }

    /**
     * First merges into slots holding the same item, offhand included, then fills empty main
     * slots; stack shrinks as it goes and true means all was placed.
     */
    private fun addItemToInventory(stack: ItemStack): Boolean {
        if (stack.isEmpty) {
            return true
        }
        for (i in allSlots) {
            val slotStack = getStackInSlot(i)

            // If the stack can be added to this slot
            if (isItemValid(i, stack)) {
                val item = slotStack.item
                if (item == stack.item) {
                    if (merge(slotStack, stack) && stack.isEmpty) {
                        return true
                    }
                }
            }
        }
        //Loop through all slots except the offhand to find an empty slot
        for (i in slotsExcludeOffhand) {
            val slotStack = getStackInSlot(i)
            if (slotStack.isEmpty && isItemValid(i, stack)) {
                // The slot was empty, so its new count is what went in and comes off stack.
                val result = insertItem(i, stack.copy())
                stack.count = stack.count - getStackInSlot(i).count
                if (result.isEmpty) {
                    return true
                }
            }
        }
        return false
    }

    override fun getCount(predicate: (ItemStack) -> Boolean): Int {
        var count = 0
        for (i in allSlots) {
            val item = getStackInSlot(i)
            if (predicate(item)) {
                count += item.count
            }
        }
        return count
    }

    /**
     * Returns the shortfall: amt 10 over stacks of 4 and 8 takes 4, then 6, and returns 0.
     */
    override fun consumeItem(amt: Int, predicate: (ItemStack) -> Boolean): Int {
        var remaining = amt
        for (i in allSlots) {
            val item = getStackInSlot(i)
            if (predicate(item)) {
                val toConsume = item.consume(remaining)
                if (item.isEmpty) {
                    insertItem(i, ItemStack.EMPTY)
                }

                remaining -= toConsume
                if (remaining <= 0) {
                    return 0
                }
            }
        }
        return remaining
    }

    override fun iterator(): Iterator<ItemStack> {
        return allSlots.map { getStackInSlot(it) }.iterator()
    }
}
