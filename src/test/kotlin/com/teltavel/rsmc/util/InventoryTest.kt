/*
 * Tests PlayerInventoryManager on a player whose main slots are all filled with another item,
 * except slot 20 with 60 rods and slot 30 left empty, and whose offhand holds 62 rods. The first
 * test runs on a server level, where overflow is dropped as an item entity, and the second on a
 * client level, where nothing is dropped.
 */
package com.teltavel.rsmc.util

import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import com.teltavel.rsmc.util.inventory.consumeItem
import com.teltavel.rsmc.util.inventory.getCount
import com.teltavel.rsmc.util.inventory.hasItem
import net.minecraft.nbt.CompoundTag
import net.minecraft.world.entity.item.ItemEntity
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.Items
import net.minecraft.world.level.Level
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class InventoryTest {
    private val rod = Items.BLAZE_ROD

    private fun playerWith(level: Level): Player = Player(level).apply {
        inventory.items.indices.forEach { inventory.items[it] = ItemStack(Items.f_42616_) }
        inventory.items[20] = ItemStack(rod, 60)
        inventory.items[30] = ItemStack.EMPTY
        inventory.offhand[0] = ItemStack(rod, 62)
    }

    @Test
    fun `addItem tops up, fills empty slots and drops the rest, and counts run across the offhand`() {
        val level = Level(false)
        val player = playerWith(level)
        val inventory = PlayerInventoryManager(player)
        // Of 80 rods, 4 top up slot 20, 2 top up the offhand, 64 fill slot 30 and 10 are dropped;
        // the return value of 70 is the 80 minus the dropped 10.
        assertEquals(70, inventory.addItem(ItemStack(rod, 80)))
        assertEquals(listOf(64, 64), listOf(player.inventory.items[20].count, player.inventory.offhand[0].count))
        assertEquals(64, player.inventory.items[30].count)
        assertEquals(10, (level.entities.single() as ItemEntity).item.count)

        assertEquals(192, inventory.getCount(rod))
        assertTrue(inventory.hasItem(rod, 192))
        assertFalse(inventory.hasItem(rod, 193))
        // Taking 130 of the 192 leaves 62, all in the offhand, so both main stacks of 64 go first
        // and 2 more come from the offhand; asking for 70 then takes those 62 and returns the 8
        // still missing.
        assertEquals(0, inventory.consumeItem(rod, 130))
        assertEquals(62, player.inventory.offhand[0].count)
        assertEquals(8, inventory.consumeItem(rod, 70))
        assertEquals(0, inventory.getCount(rod))
        assertEquals(5, inventory.addItem(ItemStack(rod, 5)))
    }

    @Test
    fun `stacks with other tags are not merged, and nothing is dropped on the client`() {
        val level = Level(true)
        val player = playerWith(level)
        player.inventory.items[20] = ItemStack(rod, 1, CompoundTag().apply { putInt("dose", 3) })
        PlayerInventoryManager(player).addItem(ItemStack(rod, 80))
        assertEquals(1, player.inventory.items[20].count)
        assertEquals(listOf(64, 64), listOf(player.inventory.offhand[0].count, player.inventory.items[30].count))
        assertTrue(level.entities.isEmpty())
    }
}
