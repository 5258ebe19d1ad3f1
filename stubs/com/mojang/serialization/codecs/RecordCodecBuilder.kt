// Stand-in of the game (Minecraft/Forge/Mojang library) for building and running the mod outside it.
@file:Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")

package com.mojang.serialization.codecs

import com.mojang.datafixers.kinds.App
import com.mojang.datafixers.kinds.K1
import com.mojang.serialization.Codec
import com.mojang.serialization.DataResult
import com.mojang.serialization.DynamicOps
import com.mojang.serialization.MapCodec
import com.mojang.serialization.MapLike
import com.mojang.serialization.RecordBuilder

/**
 * Pairs a field getter with that field's map codec; group collects the fields, and apply folds
 * them into one record map codec that decodes each field from the same map and encodes each
 * through its getter. Groups stop at eight fields here, where Mojang's library offers up to
 * sixteen.
 */
class RecordCodecBuilder<O, F>(private val getter: (O) -> F, private val codec: MapCodec<F>) : App<RecordCodecBuilder.Mu<O>, F> {
    class Mu<O> : K1

    open class Product<O> internal constructor(private val fields: List<RecordCodecBuilder<O, *>>) {
        protected fun build(create: (List<Any?>) -> O): App<Mu<O>, O> = RecordCodecBuilder({ it }, object : MapCodec<O>() {
            override fun <T> decode(ops: DynamicOps<T>, input: MapLike<T>) =
                DataResult.all(fields.map { it.codec.decode(ops, input) }).map(create)

            override fun <T> encode(input: O, ops: DynamicOps<T>, prefix: RecordBuilder<T>) = prefix.apply {
                for (field in fields as List<RecordCodecBuilder<O, Any?>>) field.codec.encode(field.getter(input), ops, this)
            }
        })
    }

    class P1<O, F1>(fields: List<RecordCodecBuilder<O, *>>) : Product<O>(fields) {
        fun apply(instance: Instance<O>, function: (F1) -> O) = build { function(it[0] as F1) }
    }

    class P2<O, F1, F2>(fields: List<RecordCodecBuilder<O, *>>) : Product<O>(fields) {
        fun apply(instance: Instance<O>, function: (F1, F2) -> O) = build { function(it[0] as F1, it[1] as F2) }
    }

    class P3<O, F1, F2, F3>(fields: List<RecordCodecBuilder<O, *>>) : Product<O>(fields) {
        fun apply(instance: Instance<O>, function: (F1, F2, F3) -> O) = build { function(it[0] as F1, it[1] as F2, it[2] as F3) }
    }

    class P4<O, F1, F2, F3, F4>(fields: List<RecordCodecBuilder<O, *>>) : Product<O>(fields) {
        fun apply(instance: Instance<O>, function: (F1, F2, F3, F4) -> O) = build { function(it[0] as F1, it[1] as F2, it[2] as F3, it[3] as F4) }
    }

    class P5<O, F1, F2, F3, F4, F5>(fields: List<RecordCodecBuilder<O, *>>) : Product<O>(fields) {
        fun apply(instance: Instance<O>, function: (F1, F2, F3, F4, F5) -> O) = build { function(it[0] as F1, it[1] as F2, it[2] as F3, it[3] as F4, it[4] as F5) }
    }

    class P6<O, F1, F2, F3, F4, F5, F6>(fields: List<RecordCodecBuilder<O, *>>) : Product<O>(fields) {
        fun apply(instance: Instance<O>, function: (F1, F2, F3, F4, F5, F6) -> O) = build { function(it[0] as F1, it[1] as F2, it[2] as F3, it[3] as F4, it[4] as F5, it[5] as F6) }
    }

    class P7<O, F1, F2, F3, F4, F5, F6, F7>(fields: List<RecordCodecBuilder<O, *>>) : Product<O>(fields) {
        fun apply(instance: Instance<O>, function: (F1, F2, F3, F4, F5, F6, F7) -> O) = build { function(it[0] as F1, it[1] as F2, it[2] as F3, it[3] as F4, it[4] as F5, it[5] as F6, it[6] as F7) }
    }

    class P8<O, F1, F2, F3, F4, F5, F6, F7, F8>(fields: List<RecordCodecBuilder<O, *>>) : Product<O>(fields) {
        fun apply(instance: Instance<O>, function: (F1, F2, F3, F4, F5, F6, F7, F8) -> O) = build { function(it[0] as F1, it[1] as F2, it[2] as F3, it[3] as F4, it[4] as F5, it[5] as F6, it[6] as F7, it[7] as F8) }
    }

    class Instance<O> {
        fun <F1> group(f1: RecordCodecBuilder<O, F1>) = P1<O, F1>(listOf(f1))
        fun <F1, F2> group(f1: RecordCodecBuilder<O, F1>, f2: RecordCodecBuilder<O, F2>) = P2<O, F1, F2>(listOf(f1, f2))
        fun <F1, F2, F3> group(f1: RecordCodecBuilder<O, F1>, f2: RecordCodecBuilder<O, F2>, f3: RecordCodecBuilder<O, F3>) = P3<O, F1, F2, F3>(listOf(f1, f2, f3))
        fun <F1, F2, F3, F4> group(f1: RecordCodecBuilder<O, F1>, f2: RecordCodecBuilder<O, F2>, f3: RecordCodecBuilder<O, F3>, f4: RecordCodecBuilder<O, F4>) = P4<O, F1, F2, F3, F4>(listOf(f1, f2, f3, f4))
        fun <F1, F2, F3, F4, F5> group(f1: RecordCodecBuilder<O, F1>, f2: RecordCodecBuilder<O, F2>, f3: RecordCodecBuilder<O, F3>, f4: RecordCodecBuilder<O, F4>, f5: RecordCodecBuilder<O, F5>) = P5<O, F1, F2, F3, F4, F5>(listOf(f1, f2, f3, f4, f5))
        fun <F1, F2, F3, F4, F5, F6> group(f1: RecordCodecBuilder<O, F1>, f2: RecordCodecBuilder<O, F2>, f3: RecordCodecBuilder<O, F3>, f4: RecordCodecBuilder<O, F4>, f5: RecordCodecBuilder<O, F5>, f6: RecordCodecBuilder<O, F6>) = P6<O, F1, F2, F3, F4, F5, F6>(listOf(f1, f2, f3, f4, f5, f6))
        fun <F1, F2, F3, F4, F5, F6, F7> group(f1: RecordCodecBuilder<O, F1>, f2: RecordCodecBuilder<O, F2>, f3: RecordCodecBuilder<O, F3>, f4: RecordCodecBuilder<O, F4>, f5: RecordCodecBuilder<O, F5>, f6: RecordCodecBuilder<O, F6>, f7: RecordCodecBuilder<O, F7>) = P7<O, F1, F2, F3, F4, F5, F6, F7>(listOf(f1, f2, f3, f4, f5, f6, f7))
        fun <F1, F2, F3, F4, F5, F6, F7, F8> group(f1: RecordCodecBuilder<O, F1>, f2: RecordCodecBuilder<O, F2>, f3: RecordCodecBuilder<O, F3>, f4: RecordCodecBuilder<O, F4>, f5: RecordCodecBuilder<O, F5>, f6: RecordCodecBuilder<O, F6>, f7: RecordCodecBuilder<O, F7>, f8: RecordCodecBuilder<O, F8>) = P8<O, F1, F2, F3, F4, F5, F6, F7, F8>(listOf(f1, f2, f3, f4, f5, f6, f7, f8))
    }

    companion object {
        @JvmStatic
        fun <O> create(builder: (Instance<O>) -> App<Mu<O>, O>): Codec<O> = mapCodec(builder).codec()

        @JvmStatic
        fun <O> mapCodec(builder: (Instance<O>) -> App<Mu<O>, O>): MapCodec<O> = (builder(Instance()) as RecordCodecBuilder<O, O>).codec
    }
}
