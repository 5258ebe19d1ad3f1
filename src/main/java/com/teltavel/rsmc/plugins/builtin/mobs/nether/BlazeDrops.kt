/*
 * Fills the blaze drop table on the given builder, where each line adds one weighted entry: either
 * a staff item or an item with a stack size.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.nether

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.library.item.ItemLibrary

/**
 * Implementing the function type lets the object be passed straight to table(BlazeDrops).
 */
object BlazeDrops : (DropTables.Builder) -> Unit {
    override fun invoke(builder: DropTables.Builder) {
        with(builder) {
            ItemLibrary.staff.getItem(ItemLibrary.wood.common).weighted(8f)
            ItemLibrary.elementalStaff.getItem(ItemLibrary.wood.common, ItemLibrary.rune.fire).weighted(1f)
            // Each drops call on the same rune is its own entry, so air runes come in stacks of 10
            // or 18, with weights 3 and 2.
            with(ItemLibrary.rune.air.rune) {
                drops(10).weighted(3f)
                drops(18).weighted(2f)
            }
            with(ItemLibrary.rune.water.rune) {
                drops(10).weighted(3f)
                drops(18).weighted(2f)
            }
            with(ItemLibrary.rune.earth.rune) {
                drops(10).weighted(6f)
                drops(18).weighted(2f)
                drops(36).weighted(4f)
            }
            with(ItemLibrary.rune.fire.rune) {
                drops(10).weighted(6f)
                drops(18).weighted(2f)
            }
            // Weights across the table add up to 108, and this entry holds 18 of them, second only
            // to single coins at 19.
            ItemLibrary.rune.death.rune.drops(7).weighted(18f)
            ItemLibrary.rune.mind.rune.drops(18).weighted(2f)
            ItemLibrary.rune.body.rune.drops(18).weighted(2f)
            ItemLibrary.rune.blood.rune.drops(4).weighted(2f)
            with(ItemLibrary.coin) {
                drops(1).weighted(19f)
                drops(2).weighted(14f)
                drops(4).weighted(8f)
                drops(29).weighted(3f)
            }
            ItemLibrary.animaExtractor.drops(unique = true).weighted(1f)
        }
    }
}
