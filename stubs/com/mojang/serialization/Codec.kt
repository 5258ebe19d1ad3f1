// Stand-in of the game (Minecraft/Forge/Mojang library) for building and running the mod outside it.
@file:Suppress("UNCHECKED_CAST")

package com.mojang.serialization

import com.mojang.datafixers.util.Either
import com.mojang.datafixers.util.Pair
import java.util.Optional
import java.util.stream.Collectors

interface Codec<A> {
    fun <T> encode(input: A, ops: DynamicOps<T>, prefix: T): DataResult<T>

    fun <T> decode(ops: DynamicOps<T>, input: T): DataResult<Pair<A, T>>

    fun <T> encodeStart(ops: DynamicOps<T>, input: A): DataResult<T> = encode(input, ops, ops.empty())

    fun <T> parse(ops: DynamicOps<T>, input: T): DataResult<A> = decode(ops, input).map { it.first }

    fun <S> flatXmap(to: (A) -> DataResult<S>, from: (S) -> DataResult<A>): Codec<S> {
        val base = this
        return object : Codec<S> {
            override fun <T> encode(input: S, ops: DynamicOps<T>, prefix: T) = from(input).flatMap { base.encode(it, ops, prefix) }
            override fun <T> decode(ops: DynamicOps<T>, input: T) =
                base.decode(ops, input).flatMap { pair -> to(pair.first).map { Pair(it, pair.second) } }
        }
    }

    fun <S> xmap(to: (A) -> S, from: (S) -> A): Codec<S> =
        flatXmap({ DataResult.success(to(it)) }, { DataResult.success(from(it)) })

    fun <S> comapFlatMap(to: (A) -> DataResult<S>, from: (S) -> A): Codec<S> = flatXmap(to) { DataResult.success(from(it)) }

    fun listOf(): Codec<List<A>> {
        val element = this
        return object : Codec<List<A>> {
            /**
             * This stub ignores prefix and builds a fresh list, whereas the library's list codec
             * adds the elements to a list builder and builds it onto prefix.
             */
            override fun <T> encode(input: List<A>, ops: DynamicOps<T>, prefix: T) =
                DataResult.all(input.map { element.encodeStart(ops, it) }).map { ops.createList(it.stream()) }
            override fun <T> decode(ops: DynamicOps<T>, input: T) = ops.getStream(input).flatMap { stream ->
                DataResult.all(stream.map { element.parse(ops, it) }.collect(Collectors.toList())).map { Pair(it, ops.empty()) }
            }
        }
    }

    fun fieldOf(name: String): MapCodec<A> {
        val codec = this
        return object : MapCodec<A>() {
            override fun <T> decode(ops: DynamicOps<T>, input: MapLike<T>) =
                input.get(name)?.let { codec.parse(ops, it) } ?: DataResult.error("No key $name")
            override fun <T> encode(input: A, ops: DynamicOps<T>, prefix: RecordBuilder<T>) =
                prefix.add(name, codec.encodeStart(ops, input))
        }
    }

    fun optionalFieldOf(name: String): MapCodec<Optional<A & Any>> {
        val codec = this
        return object : MapCodec<Optional<A & Any>>() {
            override fun <T> decode(ops: DynamicOps<T>, input: MapLike<T>): DataResult<Optional<A & Any>> =
                input.get(name)?.let { codec.parse(ops, it).map { value -> Optional.ofNullable(value) } }
                    ?: DataResult.success(Optional.empty())
            override fun <T> encode(input: Optional<A & Any>, ops: DynamicOps<T>, prefix: RecordBuilder<T>) =
                if (input.isPresent) prefix.add(name, codec.encodeStart(ops, input.get())) else prefix
        }
    }

    fun optionalFieldOf(name: String, default: A): MapCodec<A> =
        optionalFieldOf(name).xmap({ it.orElse(default) }, { Optional.ofNullable(if (it == default) null else it) })

    companion object {
        private fun <A> primitive(read: (DynamicOps<Any?>, Any?) -> DataResult<A>, write: (DynamicOps<Any?>, A) -> Any?) =
            object : Codec<A> {
                // This stub returns the bare value and ignores prefix; the library's primitive
                // codecs merge the value into prefix, which gives an error when prefix is not
                // empty.
                override fun <T> encode(input: A, ops: DynamicOps<T>, prefix: T) =
                    DataResult.success(write(ops as DynamicOps<Any?>, input) as T)
                override fun <T> decode(ops: DynamicOps<T>, input: T) =
                    read(ops as DynamicOps<Any?>, input).map { Pair(it, ops.empty()) }
            }

        private fun <A : Number> number(convert: (Number) -> A) =
            primitive({ ops, it -> ops.getNumberValue(it).map(convert) }, { ops, it -> ops.createNumeric(it) })

        @JvmField
        val BOOL: Codec<Boolean> = primitive({ ops, it -> ops.getBooleanValue(it) }, { ops, it -> ops.createBoolean(it) })

        @JvmField
        val INT: Codec<Int> = number(Number::toInt)

        @JvmField
        val FLOAT: Codec<Float> = number(Number::toFloat)

        @JvmField
        val DOUBLE: Codec<Double> = number(Number::toDouble)

        @JvmField
        val STRING: Codec<String> = primitive({ ops, it -> ops.getStringValue(it) }, { ops, it -> ops.createString(it) })

        @JvmStatic
        fun <F, S> either(first: Codec<F>, second: Codec<S>): Codec<Either<F, S>> = object : Codec<Either<F, S>> {
            override fun <T> encode(input: Either<F, S>, ops: DynamicOps<T>, prefix: T) =
                input.map({ first.encode(it, ops, prefix) }, { second.encode(it, ops, prefix) })

            override fun <T> decode(ops: DynamicOps<T>, input: T): DataResult<Pair<Either<F, S>, T>> {
                val left = first.decode(ops, input)
                if (left.isSuccess) return left.map { Pair(Either.left(it.first), it.second) }
                val right = second.decode(ops, input)
                if (right.isSuccess) return right.map { Pair(Either.right(it.first), it.second) }
                return DataResult.error("Failed to parse either. First: ${left.error().get().message()}; Second: ${right.error().get().message()}")
            }
        }

        @JvmStatic
        fun <K, V> unboundedMap(keyCodec: Codec<K>, elementCodec: Codec<V>): Codec<Map<K, V>> = object : Codec<Map<K, V>> {
            override fun <T> encode(input: Map<K, V>, ops: DynamicOps<T>, prefix: T): DataResult<T> {
                val builder = ops.mapBuilder()
                for ((key, value) in input) {
                    val encodedKey = keyCodec.encodeStart(ops, key)
                    builder.withErrorsFrom(encodedKey)
                    encodedKey.result().ifPresent { builder.add(it, elementCodec.encodeStart(ops, value)) }
                }
                return builder.build(prefix)
            }

            override fun <T> decode(ops: DynamicOps<T>, input: T) = ops.getMapValues(input).flatMap { entries ->
                val pairs = entries.map { entry ->
                    keyCodec.parse(ops, entry.first).flatMap { key -> elementCodec.parse(ops, entry.second).map { key to it } }
                }.collect(Collectors.toList())
                DataResult.all(pairs).map { Pair(it.toMap(LinkedHashMap()) as Map<K, V>, ops.empty()) }
            }
        }
    }
}
