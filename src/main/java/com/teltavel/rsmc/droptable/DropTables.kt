package com.teltavel.rsmc.droptable

import com.teltavel.rsmc.plugins.api.data.DataManager
import com.teltavel.rsmc.util.Weighted
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.ItemLike

/**
 * Drop tables by name. A table names other tables by their key, looked up when rolled, so they may
 * be stored in any order.
 */
object DropTables : DataManager<DropTable>(DropTable.CODEC) {
    /** Builds a table with [block] and stores it under [name]. */
    operator fun invoke(name: String, block: Builder.() -> Unit) = set(name, dropTable(block))

    /** The stacks one roll of [drop] gives. */
    fun getDrops(context: DropTableContext, drop: Drop): List<ItemStack> = drop.roll(context)

    /**
     * Adds weighted entries to a table. An item, a stack, a table or a table name stands for its
     * drop.
     */
    class Builder {
        internal val entries = mutableListOf<Weighted<Drop>>()

        fun weighted(drop: Drop, weight: Float) {
            entries += Weighted(drop, weight)
        }

        fun weighted(item: ItemLike, weight: Float) = weighted(item.drops(), weight)
        fun weighted(stack: ItemStack, weight: Float) = weighted(stack.drops(), weight)
        fun weighted(table: DropTable, weight: Float) = weighted(Drop.Nested(table), weight)
        fun weighted(name: String, weight: Float) = weighted(drops(name), weight)

        // The JVM name keeps these apart from the two-argument forms above.
        @JvmName("add")
        fun Drop.weighted(weight: Float) = weighted(this, weight)
        @JvmName("add")
        fun ItemLike.weighted(weight: Float) = weighted(this, weight)
        @JvmName("add")
        fun ItemStack.weighted(weight: Float) = weighted(this, weight)
        @JvmName("add")
        fun DropTable.weighted(weight: Float) = weighted(this, weight)
        @JvmName("add")
        fun String.weighted(weight: Float) = weighted(this, weight)

        /** [count] of [item], at weight 1. */
        fun item(item: Item, count: IntRange) = weighted(item.drops(count.first, count.last), 1f)

        fun table(table: DropTable) = weighted(table, 1f)
        fun table(name: String) = weighted(name, 1f)
    }
}
