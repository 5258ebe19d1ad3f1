package com.teltavel.rsmc.codec

import com.mojang.serialization.MapCodec

/**
 * A companion that exposes its map codec directly, so it is found without reflection.
 */
interface MapCodecProvider<T> {
    val CODEC: MapCodec<T>
}
