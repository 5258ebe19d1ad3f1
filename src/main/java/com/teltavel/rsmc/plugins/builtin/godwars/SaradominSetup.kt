/*
 * Registers two builtin drop tables when setup runs, keyed for the Saradomin boss and for its
 * bodyguards. Each entry pairs an item, an item list or a key string with a quantity, set through
 * drops or noted, and a weight, set through weighted.
 */
package com.teltavel.rsmc.plugins.builtin.godwars

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.droptable.dropTable
import com.teltavel.rsmc.droptable.noted
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.getSpirits
import com.teltavel.rsmc.plugins.api.data.builtin

import net.minecraft.world.item.Items

object Saradomin {
    fun setup() {
        DropTables.builtin {
            // Weights in this table sum to 127: five entries of 8, then 14, 27, four entries of 8,
            // 1, and the string entries add 8, 2, 1, 1 and 1.
            invoke("gw.boss.saradomin") {
                ItemLibrary.metal.adamant.chestplate.weighted(8f)
                ItemLibrary.metal.rune.dart.drops(34, 40).weighted(8f)
                ItemLibrary.metal.rune.shield.weighted(8f)
                ItemLibrary.metal.rune.legsTable.weighted(8f)
                ItemLibrary.potion.makeSuperPotion(ItemLibrary.crop.snapegrass.harvest, ItemLibrary.potion.dose4).drops(3).weighted(8f)
                // Either super potion, three at a time
                listOf(ItemLibrary.potion.makeSuperPotion(ItemLibrary.berry.whiteberry.harvest).drops(), ItemLibrary.potion.makeSuperPotion(ItemLibrary.berry.blueberry.harvest).drops()).drops(3).weighted(14f)
                // Coins carry the single largest weight here, 27 of the 127.
                ItemLibrary.coin.drops(19500, 20000).weighted(27f)
                ItemLibrary.gem.diamond.gem.noted(6).weighted(8f)
                ItemLibrary.rune.law.rune.drops(95, 100).weighted(8f)
                ItemLibrary.herb.ranarr.harvest.noted(5).weighted(8f)
                ItemLibrary.herb.ranarr.seed.drops(2).weighted(8f)
                ItemLibrary.wood.magic.seed.weighted(1f)

                "gw.rare".weighted(8f)
                "gw.gem".weighted(2f)
                "gw.shard.boss".weighted(1f)
                "gw.hilt.saradomin".weighted(1f)
                "gw.unique.saradomin".weighted(1f)
            }

            // This table also totals 127: 1 for the shard, 1 for the nested table, seven entries
            // of 8, 62 for coins and 7 for snapegrass.
            invoke("gw.bodyguard.saradomin") {
                "gw.shard.bodyguard".weighted(1f)
                // Wraps saradominBodyguardDrops() in a nested table, which counts as one entry of
                // weight 1.
                dropTable { saradominBodyguardDrops() }.weighted(1f)
                Items.f_42591_.drops(6).weighted(8f)
                ItemLibrary.metal.steel.arrow.drops(95, 100).weighted(8f)
                ItemLibrary.metal.steel.dart.drops(95, 100).weighted(8f)
                ItemLibrary.rune.law.rune.drops(5, 10).weighted(8f)
                ItemLibrary.fish.monkfish.getSpirits(3).weighted(8f)
                ItemLibrary.fish.shark.getSpirits(1).weighted(8f)
                // Coins take 62 of the 127, close to half the weight of this table.
                ItemLibrary.coin.drops(1000, 1100).weighted(62f)
                ItemLibrary.herb.ranarr.harvest.weighted(8f)
                ItemLibrary.crop.snapegrass.harvest.drops(5).weighted(7f)
            }
        }
    }
}
