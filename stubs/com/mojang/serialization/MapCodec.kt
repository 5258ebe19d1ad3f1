// Stand-in of the game (Minecraft/Forge/Mojang library) for building and running the mod outside it.
package com.mojang.serialization

import com.mojang.datafixers.util.Pair
import com.mojang.serialization.codecs.RecordCodecBuilder

/**
 * A codec over the fields of one map, which codec() wraps into a whole-value codec; unlike
 * Mojang's MapCodec, it has no keys() method and no partial results.
 */
abstract class MapCodec<A> {
    abstract fun <T> decode(ops: DynamicOps<T>, input: MapLike<T>): DataResult<A>

    abstract fun <T> encode(input: A, ops: DynamicOps<T>, prefix: RecordBuilder<T>): RecordBuilder<T>

    fun <O> forGetter(getter: (O) -> A): RecordCodecBuilder<O, A> = RecordCodecBuilder(getter, this)

    fun <S> flatXmap(to: (A) -> DataResult<S>, from: (S) -> DataResult<A>): MapCodec<S> {
        val base = this
        return object : MapCodec<S>() {
            override fun <T> decode(ops: DynamicOps<T>, input: MapLike<T>) = base.decode(ops, input).flatMap(to)
            override fun <T> encode(input: S, ops: DynamicOps<T>, prefix: RecordBuilder<T>): RecordBuilder<T> {
                val value = from(input)
                return if (value.isSuccess) base.encode(value.value(), ops, prefix) else prefix.withErrorsFrom(value)
            }
        }
    }

    fun <S> xmap(to: (A) -> S, from: (S) -> A): MapCodec<S> =
        flatXmap({ DataResult.success(to(it)) }, { DataResult.success(from(it)) })

    fun codec(): Codec<A> {
        val mapCodec = this
        return object : Codec<A> {
            override fun <T> encode(input: A, ops: DynamicOps<T>, prefix: T) =
                mapCodec.encode(input, ops, ops.mapBuilder()).build(prefix)
            override fun <T> decode(ops: DynamicOps<T>, input: T) =
                ops.getMap(input).flatMap { mapCodec.decode(ops, it) }.map { Pair(it, input) }
        }
    }

    companion object {
        @JvmStatic
        fun <A> unit(value: () -> A): MapCodec<A> = object : MapCodec<A>() {
            override fun <T> decode(ops: DynamicOps<T>, input: MapLike<T>) = DataResult.success(value())
            override fun <T> encode(input: A, ops: DynamicOps<T>, prefix: RecordBuilder<T>) = prefix
        }
    }
}
