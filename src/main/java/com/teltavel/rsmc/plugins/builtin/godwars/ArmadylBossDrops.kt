/*
 * Builds the Armadyl boss table in the same style as the bodyguard table. It mixes item drops,
 * noted herbs, a combined potion entry and several string-keyed entries, each with its own weight.
 */
package com.teltavel.rsmc.plugins.builtin.godwars

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.droptable.noted
import com.teltavel.rsmc.library.item.ItemLibrary

internal object ArmadylBossDrops : (DropTables.Builder) -> Unit {
    override fun invoke(builder: DropTables.Builder) {
        with(builder) {
            ItemLibrary.leather.black.chest.weighted(8.0f)
            ItemLibrary.metal.rune.crossbow.strung.weighted(8.0f)
            ItemLibrary.rune.mind.rune.drops(586, 601).weighted(8.0f)
            ItemLibrary.metal.rune.arrow.drops(100, 105).weighted(8.0f)
            ItemLibrary.metal.rune.bolt.drops(20, 25).weighted(8.0f)
            ItemLibrary.metal.dragon.bolt.drops(5, 10).weighted(8.0f)
            // Across all entries the weights total 127. Coins at 41 carry the largest weight, and
            // the four entries at 1.0 carry the smallest.
            ItemLibrary.coin.drops(19_500, 20_000).weighted(41.0f)
            // The with block brings makeSuperPotion into scope. The banana and whiteberry super
            // potions become a single list entry, which is then given drops(3) and a weight of 8.
            with(ItemLibrary.potion) {
                listOf(
                    makeSuperPotion(ItemLibrary.fruit.banana.harvest).drops(),
                    makeSuperPotion(ItemLibrary.berry.whiteberry.harvest).drops()
                )
            }.drops(3).weighted(8.0f)
            // The herb harvest goes through noted(8, 13), while its seed on the next line uses
            // plain drops(3).
            ItemLibrary.herb.dwarfweed.harvest.noted(8, 13).weighted(8.0f)
            ItemLibrary.herb.dwarfweed.seed.drops(3).weighted(8.0f)
            ItemLibrary.wood.yew.seed.weighted(1.0f)
            "gw.rare".weighted(8.0f)
            "gw.gem".weighted(2.0f)
            "gw.shard.boss".weighted(1.0f)
            "gw.hilt.armadyl".weighted(1.0f)
            "gw.unique.armadyl".weighted(1.0f)
        }
    }
}
