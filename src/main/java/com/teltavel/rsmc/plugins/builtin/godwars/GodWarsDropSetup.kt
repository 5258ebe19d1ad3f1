/*
 * Registers the God Wars drop tables by name on the DropTables registry passed in at plugin
 * loading. The object is itself a function of the registry and the loading context, and invoke
 * either builds weighted tables inline or hands over prebuilt table objects. Tables can point to
 * another table by its name, as gw.rare does with gw.gem. Per-god tables are registered only when
 * that god has God Wars data.
 */
package com.teltavel.rsmc.plugins.builtin.godwars

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.item.kits.CombinationStaves
import com.teltavel.rsmc.library.kit.getSpirits
import com.teltavel.rsmc.plugins.api.data.PluginLoadingContext

internal object GodWarsDropSetup : (DropTables, PluginLoadingContext) -> Unit {

    override fun invoke(dropTables: DropTables, context: PluginLoadingContext) {
        // Two equal weights give each entry half the odds: a godsword shard or 20500 to 21000
        // coins.
        dropTables("gw.shard.boss") {
            weighted(ItemLibrary.godswordShard.drops(rare = true), 1.0F)
            weighted(ItemLibrary.coin.drops(20500, 21000), 1.0F)
        }

        dropTables("gw.shard.bodyguard") {
            // Total weight is 4, so the shard comes up on 1 roll in 4 and coins on the other 3.
            weighted(ItemLibrary.coin.drops(1000, 1100), 3.0F)
            weighted(ItemLibrary.godswordShard.drops(rare = true), 1.0F)
        }

        dropTables("gw.rare") {
            // Weights here total 128, so this nested gem table is picked at 20/128 and the dragon
            // helmet at 1/128.
            weighted("gw.gem", 20F)
            weighted(ItemLibrary.coin.drops(19500, 20000), 76F)
            weighted(ItemLibrary.rune.nature.rune.drops(62, 67), 3F)
            weighted(ItemLibrary.rune.law.rune.drops(40, 45), 2F)
            weighted(ItemLibrary.rune.death.rune.drops(40, 45), 2F)
            weighted(ItemLibrary.gem.dragonstone.gem, 2F)
            weighted(ItemLibrary.ore.silver.getSpirits(100), 2F)
            weighted(ItemLibrary.metal.steel.arrow.drops(145, 150), 2F)
            weighted(ItemLibrary.metal.adamant.javelin.drops(15, 20), 2F)
            weighted(ItemLibrary.metal.rune.sword, 5F)
            weighted(ItemLibrary.metal.rune.greatsword, 3F)
            weighted(ItemLibrary.metal.rune.battleaxe, 3F)
            weighted(ItemLibrary.metal.rune.arrow.drops(38, 43), 2F)
            weighted(ItemLibrary.metal.rune.boots, 2F)
            weighted(ItemLibrary.metal.rune.shield, 1F)
            weighted(ItemLibrary.metal.dragon.helmet.drops(rare = true), 1F)
        }

        //Gem drop
        dropTables("gw.gem", GodWarsGemDrops)

        //Hilt drops
        for (god in ItemLibrary.god) {
            // Gods without God Wars data or without a hilt get no hilt table, and each table is
            // keyed by the god's material name.
            val hilt = god.godWars?.hilt ?: continue
            dropTables("gw.hilt.${god.materialName}", HiltDrops(hilt))
        }

        //Armadyl
        val armadylItems = ItemLibrary.god.armadyl.godWars?.armorItems
        if (armadylItems != null) {
            dropTables("gw.unique.armadyl", ArmadylUniqueDrops(armadylItems))
        }

        //Bandos
        val bandosItems = ItemLibrary.god.bandos.godWars?.armorItems
        if (bandosItems != null) {
            dropTables("gw.unique.bandos", BandosUniqueDrops(bandosItems))
        }

        //Saradomin
        val saradominItems = ItemLibrary.god.saradomin.godWars?.armorItems
        if (saradominItems != null) {
            dropTables("gw.unique.saradomin", SaradominUniqueDrops(saradominItems))
        }

        //Zamorak
        val zamorakItems = ItemLibrary.god.zamorak.godWars?.armorItems

        if (zamorakItems != null) {
            // Every item has weight 1, so with three armor items the steam staff would come up on
            // 1 roll in 4.
            dropTables("gw.unique.zamorak") {
                weighted(CombinationStaves.steam(ItemLibrary.wood.oak), 1F)
                for (item in zamorakItems) {
                    weighted(item.drops(rare = true), 1F)
                }
            }
        }

        //Zaros
        val zarosItems = ItemLibrary.god.zaros.godWars?.armorItems
        if (zarosItems != null) {
            dropTables("gw.zaros.unique", ZarosUniqueDrops(zarosItems))
        }
    }
}
