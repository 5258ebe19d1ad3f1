package com.teltavel.rsmc.codec

import com.teltavel.rsmc.getOrNull
import com.teltavel.rsmc.plugins.api.json.JSON_CODEC
import com.teltavel.rsmc.util.IndexedList
import com.teltavel.rsmc.util.emptyIndexedList
import com.teltavel.rsmc.util.indexedListOf
import com.mojang.datafixers.kinds.App
import com.mojang.datafixers.util.Either
import com.mojang.serialization.Codec
import com.mojang.serialization.DataResult
import com.mojang.serialization.MapCodec
import com.mojang.serialization.codecs.RecordCodecBuilder
import net.minecraft.network.chat.Component
import java.util.Optional
import kotlin.reflect.KProperty1

/**
 * The builder gets the instance both as receiver and as parameter, so it may use `this`, `it` or a
 * named parameter.
 */
fun <T> recordCodec(
    builder: RecordCodecBuilder.Instance<T>.(RecordCodecBuilder.Instance<T>) -> App<RecordCodecBuilder.Mu<T>, T>
): Codec<T> = RecordCodecBuilder.create { it.builder(it) }

fun <T> mapCodec(
    builder: RecordCodecBuilder.Instance<T>.(RecordCodecBuilder.Instance<T>) -> App<RecordCodecBuilder.Mu<T>, T>
): MapCodec<T> = RecordCodecBuilder.mapCodec { it.builder(it) }

/**
 * Reads one value under [singular] or a list under [plural]; neither gives an empty list. Writes
 * the list under [plural].
 */
fun <T> Codec<T>.mapCodec(singular: String, plural: String): MapCodec<IndexedList<T>> =
    RecordCodecBuilder.mapCodec { i ->
        i.group(
            optionalFieldOf(singular).forGetter { Optional.empty<T>() },
            IndexedList.codec(this@mapCodec).optionalFieldOf(plural, emptyIndexedList()).forGetter { it },
        ).apply(i) { one, many -> one.map { indexedListOf(it) }.orElse(many) }
    }

/** A text component in its JSON form. */
val COMPONENT_CODEC: Codec<Component> =
    JSON_CODEC.xmap({ Component.Serializer.fromJson(it)!! }, Component.Serializer::toJsonTree)

/** An optional field: absent decodes to null, and null is written by leaving the field out. */
fun <A : Any> Codec<A>.nullableFieldOf(name: String): MapCodec<A?> =
    optionalFieldOf(name).xmap({ it.getOrNull() }, { Optional.ofNullable(it) })

/** A script whose whole content is one value, held in the field "value". */
fun <A, T> Codec<A>.singleValue(create: (A) -> T, get: (T) -> A): MapCodec<T> = fieldOf("value").xmap(create, get)

/** An optional field named after [property]. */
fun <O, A> optionalFor(codec: Codec<A>, property: KProperty1<O, A>, default: A): RecordCodecBuilder<O, A> =
    codec.optionalFieldOf(property.name, default).forGetter(property)

/** A required field named after [property]. */
fun <O, A> fieldOfFor(codec: Codec<A>, property: KProperty1<O, A>): RecordCodecBuilder<O, A> =
    codec.fieldOf(property.name).forGetter(property)

/** Reads a field that is no longer written. */
fun <O, A : Any> optionalLegacy(codec: Codec<A>, name: String): RecordCodecBuilder<O, Optional<A>> =
    codec.optionalFieldOf(name).forGetter { Optional.empty<A>() }

/** Decodes with this codec, else with [other]; encodes with this codec. */
fun <A> Codec<A>.alternativeCodec(other: Codec<A>): Codec<A> =
    Codec.either(this, other).xmap({ it.map({ a -> a }, { a -> a }) }, { Either.left(it) })

/** Decodes only; encoding gives an error. */
fun <A, B> Codec<A>.oneWay(decode: (A) -> B): Codec<B> =
    flatXmap({ DataResult.success(decode(it)) }, { DataResult.error("$this is decode only") })

/** Either side as their common type [C]; a value of neither side fails to encode. */
inline fun <reified A : C, reified B : C, C> Codec<Either<A, B>>.mapCommonTypes(name: String): Codec<C> = flatXmap(
    { DataResult.success(it.map({ a -> a }, { b -> b })) },
    {
        when (it) {
            is A -> DataResult.success(Either.left(it))
            is B -> DataResult.success(Either.right(it))
            else -> DataResult.error("Unknown $name: $it")
        }
    }
)
