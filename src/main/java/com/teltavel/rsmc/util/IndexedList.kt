/*
 * Provides a read-only list wrapper that delegates to a plain list, a codec for it, and builders
 * that mirror the standard list functions.
 */
package com.teltavel.rsmc.util

import com.mojang.serialization.Codec

/**
 * A read-only list; its JSON is a list.
 */
class IndexedList<T>(private val items: List<T>) : List<T> by items {
    companion object {
        /**
         * Encoding hands back the wrapper itself as the list.
         */
        fun <T> codec(element: Codec<T>): Codec<IndexedList<T>> = element.listOf().xmap(::IndexedList) { it }
    }
}

fun <T> emptyIndexedList(): IndexedList<T> = IndexedList(emptyList())

fun <T> indexedListOf(vararg items: T): IndexedList<T> = IndexedList(items.toList())

fun <T> Iterable<T>.toIndexedList(): IndexedList<T> = IndexedList(toList())
