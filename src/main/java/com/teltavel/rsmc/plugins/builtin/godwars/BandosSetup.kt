/*
 * Registers two weighted drop tables with the shared DropTables registry: one keyed
 * "gw.boss.bandos" and one keyed "gw.bodyguard.bandos". Item entries are built from ItemLibrary
 * inside with blocks. String entries refer to other drop tables by their key.
 */
package com.teltavel.rsmc.plugins.builtin.godwars

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.droptable.dropTable
import com.teltavel.rsmc.droptable.noted
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.getSpirits
import com.teltavel.rsmc.plugins.api.data.PluginLoadingContext

internal object BandosSetup : (DropTables, PluginLoadingContext) -> Unit {

    override fun invoke(dropTables: DropTables, loadingContext: PluginLoadingContext) {

        dropTables("gw.boss.bandos") {
            with(ItemLibrary) {
                // Each of the three rune weapons gets its own weight of 8, so together they add
                // 24.
                listOf(metal.rune.sword, metal.rune.greatsword, metal.rune.chestplate).forEach { weighted(it, 8f) }

                weighted(metal.rune.pickaxe, 6f)

                // The weights in this table sum to 127, and coins hold 28 of them.
                weighted(coin.drops(19500, 20000), 28f)

                weighted(herb.snapdragon.harvest.noted(3), 8f)

                weighted(herb.snapdragon.seed, 8f)

                weighted(potion.makeSuperPotion(berry.whiteberry.harvest).drops(3), 8f)

                weighted(ore.adamant.getSpirits(15, 20), 8f)

                weighted(ore.coal.getSpirits(115, 120), 8f)

                weighted(wood.magic.log.noted(15, 20), 8f)

                weighted(rune.nature.rune.drops(65, 70), 8f)
            }

            // These entries name other tables by key rather than giving items.
            weighted("gw.rare", 8f)
            weighted("gw.gem", 2f)
            weighted("gw.shard.boss", 1f)

            weighted("gw.hilt.bandos", 1f)
            weighted("gw.unique.bandos", 1f)
        }

        dropTables("gw.bodyguard.bandos") {

            weighted("gw.shard.bodyguard", 1f)

            // An empty inline table takes one unit of weight alongside the shard entry.
            weighted(dropTable { }, 1f)

            with(ItemLibrary) {
                weighted(metal.steel.dart.drops(95, 100), 8f)

                weighted(rune.nature.rune.drops(15, 20), 8f)

                weighted(rune.cosmic.rune.drops(25, 30), 8f)

                weighted(fish.shark.getSpirits(2), 8f)

                weighted(fish.monkfish.getSpirits(3), 8f)

                weighted(metal.steel.arrow.drops(95, 100), 7f)

                // The weights in this table also sum to 127, and coins hold 66 of them, more than
                // half.
                weighted(coin.drops(1000, 1100), 66f)

                weighted(crop.limpwurt.harvest.noted(5), 8f)

                weighted(potion.makeSuperPotion(fruit.cherry.harvest), 2f)

                weighted(potion.makeSuperPotion(crop.limpwurt.harvest), 2f)
            }
        }
    }
}
