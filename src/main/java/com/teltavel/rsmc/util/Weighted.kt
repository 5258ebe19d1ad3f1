package com.teltavel.rsmc.util

import com.teltavel.rsmc.codec.fieldOfFor
import com.teltavel.rsmc.codec.optionalFor
import com.teltavel.rsmc.codec.recordCodec
import com.mojang.serialization.Codec

/**
 * @param weight Chance of this being selected, DOES NOTHING if there is only one item
 * @param tail Chance for this item to be selected based on tail
 * If tail is non-zero, an item can still be selected if the weight which is rolled is closer to 0
 */
data class Weighted<T>(
    val item: T,
    val weight: Float,
    val tail: Float = 1f,
) {
    /**
     * Weight and tail carry over unchanged; only the item is transformed.
     */
    fun <R> map(transform: (T) -> R): Weighted<R> = Weighted(transform(item), weight, tail)

    companion object {
        // Only the item is required. A missing weight or tail decodes as 1, so a bare item decodes
        // with even odds and full tail.
        fun <T> codec(base: Codec<T>): Codec<Weighted<T>> = recordCodec {
            it.group(
                fieldOfFor(base, Weighted<T>::item),
                optionalFor(Codec.FLOAT, Weighted<T>::weight, 1f),
                optionalFor(Codec.FLOAT, Weighted<T>::tail, 1f),
            ).apply(it, ::Weighted)
        }
    }
}
