package com.teltavel.rsmc.util

import com.teltavel.rsmc.codec.fieldOfFor
import com.teltavel.rsmc.codec.optionalFor
import com.teltavel.rsmc.codec.recordCodec
import com.mojang.serialization.Codec
import kotlin.random.Random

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

/**
 * @param weight Chance of this being selected, DOES NOTHING if there is only one item
 * @param tail Chance for this item to be selected based on tail
 * If tail is non-zero, an item can still be selected if the weight which is rolled is closer to 0
 */
fun <T> T.weighted(weight: Float = 1f, tail: Float = 1f) = Weighted(this, weight, tail)

fun <T> Codec<T>.weighted() = Weighted.codec(this)

fun <T> Iterable<T>.getRandomItem(
    random: Random,
    multiplier: Float = 0f,
    getTail: (T) -> Float = { 1f },
    getWeight: (T) -> Float,
): T? {
    // The receiver is walked several times (sum, shuffle, tail sum), so it must be re-iterable
    // with a stable content.
    val totalWeight = sumOf(getWeight)

    // An empty list or all-zero weights yields null instead of dividing the roll over nothing.
    if (totalWeight <= 0f) {
        return null
    }

    val totalTail = totalWeight * multiplier

    val itemsCopy = shuffled(random)
    // Each item's share is weight + tail * totalTail. Example: weights 3 and 1, tails 1,
    // multiplier 0.5 gives totalTail 2, total 8, odds 5/8 and 3/8.
    val totalWeightWithTail = totalWeight + sumOf(getTail) * totalTail
    var totalWeightOfIndexItem = totalWeightWithTail * random.nextFloat()

    for (item in itemsCopy) {
        totalWeightOfIndexItem -= getWeight(item) + getTail(item) * totalTail

        if (totalWeightOfIndexItem <= 0f) {
            return item
        }
    }

    return null
}

fun <T> Iterable<Weighted<T>>.getRandomItem(
    random: Random,
    multiplier: Float = 0f,
): T? = getRandomItem(random, multiplier, Weighted<T>::tail, Weighted<T>::weight)?.item

fun <T> Iterable<T>.sumOf(selector: (T) -> Float): Float = fold(0f) { sum, item -> sum + selector(item) }
