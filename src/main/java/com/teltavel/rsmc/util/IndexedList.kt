package com.teltavel.rsmc.util

import com.mojang.datafixers.util.Either
import com.mojang.serialization.Codec

/**
 * A read-only list. Its JSON is a list, or an object keyed by index, so that merged plugin data can
 * replace a single entry.
 */
class IndexedList<T>(private val items: List<T>) : List<T> by items {
    companion object {
        fun <T> codec(element: Codec<T>): Codec<IndexedList<T>> =
            Codec.either(element.listOf(), Codec.unboundedMap(Codec.STRING, element)).xmap(
                { either -> either.map({ it }, { map -> map.entries.sortedBy { it.key.toInt() }.map { it.value } }).toIndexedList() },
                { Either.left(it) }
            )
    }
}

fun <T> emptyIndexedList(): IndexedList<T> = IndexedList(emptyList())

fun <T> indexedListOf(vararg items: T): IndexedList<T> = IndexedList(items.toList())

fun <T> Iterable<T>.toIndexedList(): IndexedList<T> = IndexedList(toList())
