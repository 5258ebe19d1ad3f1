package com.teltavel.rsmc.droptable

import com.teltavel.rsmc.codec.recordCodec
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.util.Weighted
import com.teltavel.rsmc.util.getRandomItem
import com.mojang.serialization.Codec
import net.minecraft.world.item.ItemStack
import kotlin.random.asKotlinRandom

/**
 * Weighted entries, of which one roll gives one: each entry is picked with the chance of its weight
 * over the total.
 */
class DropTable(val entries: List<Weighted<Drop>>) : PluginObject {
    /** An entry whose scripts refuse is left out of the roll; an empty table gives nothing. */
    internal fun roll(context: DropTableContext): List<ItemStack> =
        entries.filter { it.item.isValid(context) }.getRandomItem(context.random.asKotlinRandom())?.roll(context).orEmpty()

    companion object {
        val CODEC: Codec<DropTable> = recordCodec {
            it.group(Weighted.codec(Drop.CODEC).listOf().fieldOf("entries").forGetter(DropTable::entries)).apply(it, ::DropTable)
        }
    }
}

fun dropTable(block: DropTables.Builder.() -> Unit) = DropTable(DropTables.Builder().apply(block).entries)
