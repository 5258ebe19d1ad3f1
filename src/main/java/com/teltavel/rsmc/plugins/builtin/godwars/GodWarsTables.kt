package com.teltavel.rsmc.plugins.builtin.godwars

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.world.item.Item

/** "gw.gem": each gem weighs 1. */
internal object GodWarsGemDrops : (DropTables.Builder) -> Unit {
    override fun invoke(builder: DropTables.Builder) {
        for (gem in ItemLibrary.gem) {
            builder.weighted(gem.gem, 1f)
        }
    }
}

/** "gw.hilt.<god>": the god's hilt. */
internal class HiltDrops(private val hilt: Item) : (DropTables.Builder) -> Unit {
    override fun invoke(builder: DropTables.Builder) {
        builder.weighted(hilt.drops(rare = true), 1f)
    }
}

/** "gw.unique.<god>": each of the god's armour items weighs 1. */
internal open class UniqueDrops(private val items: List<Item>) : (DropTables.Builder) -> Unit {
    override fun invoke(builder: DropTables.Builder) {
        for (item in items) {
            builder.weighted(item.drops(rare = true), 1f)
        }
    }
}

internal class ArmadylUniqueDrops(items: List<Item>) : UniqueDrops(items)
internal class BandosUniqueDrops(items: List<Item>) : UniqueDrops(items)
internal class SaradominUniqueDrops(items: List<Item>) : UniqueDrops(items)
internal class ZarosUniqueDrops(items: List<Item>) : UniqueDrops(items)

/** The armadyl bodyguards' nested table: the god's armour, as in its unique table. */
internal object ArmadylBodyguardDropTable : (DropTables.Builder) -> Unit {
    override fun invoke(builder: DropTables.Builder) {
        UniqueDrops(ItemLibrary.god.armadyl.godWars?.armorItems.orEmpty())(builder)
    }
}

/** The saradomin bodyguards' nested table: the god's armour, as in its unique table. */
internal fun DropTables.Builder.saradominBodyguardDrops() {
    UniqueDrops(ItemLibrary.god.saradomin.godWars?.armorItems.orEmpty())(this)
}
