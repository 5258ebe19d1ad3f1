/*
 * Lets Mojang codecs carry an arbitrary JSON value unchanged, converting between any DynamicOps
 * format and Gson's JsonElement. BaseScript uses it for a script's free-form properties.
 */
package com.teltavel.rsmc.plugins.api.json

import com.google.gson.JsonElement
import com.mojang.datafixers.util.Pair
import com.mojang.serialization.Codec
import com.mojang.serialization.DataResult
import com.mojang.serialization.DynamicOps
import com.mojang.serialization.JsonOps

/**
 * Passes JSON through: decoding converts any input into a JsonElement, encoding converts it back.
 */
val JSON_CODEC: Codec<JsonElement> = object : Codec<JsonElement> {
    override fun <T> encode(input: JsonElement, ops: DynamicOps<T>, prefix: T): DataResult<T> =
        DataResult.success(JsonOps.INSTANCE.convertTo(ops, input))

    // Decoding consumes the whole input, so the remaining input returned is ops.empty().
    override fun <T> decode(ops: DynamicOps<T>, input: T): DataResult<Pair<JsonElement, T>> =
        DataResult.success(Pair(ops.convertTo(JsonOps.INSTANCE, input), ops.empty()))
}
