package com.teltavel.rsmc.droptable

import com.teltavel.rsmc.LOGGER
import com.teltavel.rsmc.codec.mapCommonTypes
import com.teltavel.rsmc.codec.nullableFieldOf
import com.teltavel.rsmc.codec.recordCodec
import com.teltavel.rsmc.plugins.api.script.BaseScript
import com.mojang.serialization.Codec
import com.mojang.serialization.DynamicOps
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.ItemLike
import kotlin.random.asKotlinRandom

/**
 * Something a roll can give: stacks of an item, a table by name, a nested table, one of a list, or
 * a drop that scripts guard.
 */
sealed class Drop {
    internal abstract fun roll(context: DropTableContext): List<ItemStack>

    internal open fun isValid(context: DropTableContext) = true

    /** [min] to [max] of [stack], as one stack. */
    class Stack(
        val stack: ItemStack,
        val min: Int,
        val max: Int,
        val rare: Boolean = false,
        val unique: Boolean = false,
        val noted: Boolean = false
    ) : Drop() {
        override fun roll(context: DropTableContext) = listOf(stack.copy().also { it.count = context.count(min, max) })
    }

    /** The table stored in DropTables under [name], looked up when rolled. */
    class Table(val name: String) : Drop() {
        override fun roll(context: DropTableContext) = DropTables[name]?.roll(context) ?: run {
            LOGGER.warn("Unknown drop table $name gives nothing")
            emptyList()
        }
    }

    class Nested(val table: DropTable) : Drop() {
        override fun roll(context: DropTableContext) = table.roll(context)
    }

    /** One of [drops], equally likely, given [min] to [max] times over. */
    class OneOf(val drops: List<Drop>, val min: Int, val max: Int) : Drop() {
        override fun roll(context: DropTableContext): List<ItemStack> {
            val times = context.count(min, max)
            return drops.randomOrNull(context.random.asKotlinRandom())?.roll(context).orEmpty().onEach { it.count *= times }
        }
    }

    /** [drop], valid only while every script is; the scripts see what it gives. */
    class Scripted(val drop: Drop, val scripts: List<DropScript>) : Drop() {
        override fun isValid(context: DropTableContext) = scripts.all { it.isValid(context) } && drop.isValid(context)

        override fun roll(context: DropTableContext): List<ItemStack> {
            if (!isValid(context)) return emptyList()
            return drop.roll(context).also { items -> scripts.forEach { it.onUse(context, items) } }
        }
    }

    /** Uses [codec] only when called, so a codec can hold itself. */
    private class LazyCodec<A>(private val codec: () -> Codec<A>) : Codec<A> {
        override fun <T> encode(input: A, ops: DynamicOps<T>, prefix: T) = codec().encode(input, ops, prefix)
        override fun <T> decode(ops: DynamicOps<T>, input: T) = codec().decode(ops, input)
    }

    companion object {
        private val self: Codec<Drop> = LazyCodec { CODEC }

        private val STACK: Codec<Stack> = recordCodec {
            it.group(
                ItemStack.CODEC.fieldOf("stack").forGetter(Stack::stack),
                Codec.INT.optionalFieldOf("min", 1).forGetter(Stack::min),
                Codec.INT.nullableFieldOf("max").forGetter(Stack::max),
                Codec.BOOL.optionalFieldOf("rare", false).forGetter(Stack::rare),
                Codec.BOOL.optionalFieldOf("unique", false).forGetter(Stack::unique),
                Codec.BOOL.optionalFieldOf("noted", false).forGetter(Stack::noted),
            ).apply(it) { stack, min, max, rare, unique, noted -> Stack(stack, min, max ?: min, rare, unique, noted) }
        }

        private val ONE_OF: Codec<OneOf> = recordCodec {
            it.group(
                self.listOf().fieldOf("oneOf").forGetter(OneOf::drops),
                Codec.INT.optionalFieldOf("min", 1).forGetter(OneOf::min),
                Codec.INT.nullableFieldOf("max").forGetter(OneOf::max),
            ).apply(it) { drops, min, max -> OneOf(drops, min, max ?: min) }
        }

        private val SCRIPTED: Codec<Scripted> = recordCodec {
            it.group(
                self.fieldOf("drop").forGetter(Scripted::drop),
                BaseScript.codec(DropScript::class).listOf().fieldOf("scripts").forGetter(Scripted::scripts),
            ).apply(it, ::Scripted)
        }

        private inline fun <reified A : Drop, reified B : Drop> Codec<A>.or(other: Codec<B>): Codec<Drop> =
            Codec.either(this, other).mapCommonTypes<A, B, Drop>("drop")

        /**
         * A table name as a string; otherwise an object with "stack", "entries" (a nested table),
         * "oneOf", or "drop" and "scripts".
         */
        val CODEC: Codec<Drop> = Codec.STRING.xmap(::Table, Table::name).or(
            STACK.or(LazyCodec { DropTable.CODEC }.xmap(::Nested, Nested::table).or(ONE_OF.or(SCRIPTED)))
        )
    }
}

private fun DropTableContext.count(min: Int, max: Int) = min + random.nextInt(max - min + 1)

/** [min] to [max] of this item. */
fun ItemLike.drops(min: Int = 1, max: Int = min, rare: Boolean = false, unique: Boolean = false): Drop =
    ItemStack(this).drops(min, max, rare, unique)

/** [min] to [max] of this stack. */
fun ItemStack.drops(min: Int = 1, max: Int = min, rare: Boolean = false, unique: Boolean = false): Drop =
    Drop.Stack(this, min, max, rare, unique)

/** One of these drops, given [min] to [max] times over. */
fun List<Drop>.drops(min: Int = 1, max: Int = min): Drop = Drop.OneOf(this, min, max)

/** The table stored under [table], looked up when rolled. */
fun drops(table: String): Drop = Drop.Table(table)

/** [min] to [max] of this item, noted, so they arrive as one entry. */
fun ItemLike.noted(min: Int, max: Int = min): Drop = Drop.Stack(ItemStack(this), min, max, noted = true)
