/*
 * Fills a drop-table builder for the Armadyl bodyguard and gives every entry a weight. The entries
 * are a string key, a nested table, item drops with numeric bounds, and spirit items. ArmadylSetup
 * hands this object to the builtin tables.
 */
package com.teltavel.rsmc.plugins.builtin.godwars

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.droptable.dropTable
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.getSpirits

internal object ArmadylBodyguardDrops : (DropTables.Builder) -> Unit {
    override fun invoke(builder: DropTables.Builder) {
        with(builder) {
            "gw.shard.bodyguard".weighted(1.0f)
            dropTable(ArmadylBodyguardDropTable).weighted(1.0f)
            ItemLibrary.metal.steel.dart.drops(91, 101).weighted(8.0f)
            // Air and fire runes form one combined entry. The drops(10, 15) call and the weight of
            // 8 apply to the list as a whole.
            listOf(
                ItemLibrary.rune.air,
                ItemLibrary.rune.fire
            ).map { kit -> kit.rune.drops() }.drops(10, 15).weighted(8.0f)
            ItemLibrary.fish.shark.getSpirits(2).weighted(8.0f)
            ItemLibrary.fish.monkfish.getSpirits(3).weighted(8.0f)
            ItemLibrary.metal.steel.arrow.drops(91, 101).weighted(7.0f)
            // The weights in this table total 135, and coins at 70 make up just over half of that.
            ItemLibrary.coin.drops(1000, 1100).weighted(70.0f)
            ItemLibrary.emptyBirdNest.drops(2).weighted(8.0f)
            ItemLibrary.herb.kwuarm.harvest.weighted(8.0f)
        }
    }
}
