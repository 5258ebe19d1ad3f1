// Stand-in of the game (Minecraft/Forge/Mojang library) for building and running the mod outside it.
package com.mojang.serialization

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.mojang.datafixers.util.Pair
import java.util.stream.Stream

/**
 * Gson-based ops with one shared instance and no compressed variant.
 */
class JsonOps private constructor() : DynamicOps<JsonElement> {
    override fun empty(): JsonElement = JsonNull.INSTANCE
    override fun createNumeric(number: Number): JsonElement = JsonPrimitive(number)
    override fun createString(value: String): JsonElement = JsonPrimitive(value)
    override fun createBoolean(value: Boolean): JsonElement = JsonPrimitive(value)

    override fun createList(input: Stream<JsonElement>): JsonElement = JsonArray().apply { input.forEach(::add) }

    override fun createMap(map: Map<JsonElement, JsonElement>): JsonElement =
        JsonObject().apply { map.forEach { (key, value) -> add(key.asString, value) } }

    private fun primitive(input: JsonElement, test: (JsonPrimitive) -> Boolean) =
        (input as? JsonPrimitive)?.takeIf(test)

    /**
     * Booleans are not numbers here; Mojang's JsonOps reads true as 1 and false as 0.
     */
    override fun getNumberValue(input: JsonElement): DataResult<Number> =
        primitive(input) { it.isNumber }?.let { DataResult.success(it.asNumber) } ?: DataResult.error("Not a number: $input")

    override fun getStringValue(input: JsonElement): DataResult<String> =
        primitive(input) { it.isString }?.let { DataResult.success(it.asString) } ?: DataResult.error("Not a string: $input")

    /**
     * Numbers are not booleans here; Mojang's JsonOps treats a non-zero number as true.
     */
    override fun getBooleanValue(input: JsonElement): DataResult<Boolean> =
        primitive(input) { it.isBoolean }?.let { DataResult.success(it.asBoolean) } ?: DataResult.error("Not a boolean: $input")

    override fun getStream(input: JsonElement): DataResult<Stream<JsonElement>> =
        if (input is JsonArray) DataResult.success(input.asList().stream()) else DataResult.error("Not a json array: $input")

    override fun getMapValues(input: JsonElement): DataResult<Stream<Pair<JsonElement, JsonElement>>> =
        if (input is JsonObject) DataResult.success(input.entrySet().stream().map { Pair(createString(it.key), it.value) })
        else DataResult.error("Not a JSON object: $input")

    override fun <U> convertTo(outOps: DynamicOps<U>, input: JsonElement): U = when {
        input is JsonObject -> outOps.createMap(input.entrySet().associate { outOps.createString(it.key) to convertTo(outOps, it.value) })
        input is JsonArray -> outOps.createList(input.asList().stream().map { convertTo(outOps, it) })
        input !is JsonPrimitive -> outOps.empty()
        input.isString -> outOps.createString(input.asString)
        input.isBoolean -> outOps.createBoolean(input.asBoolean)
        else -> outOps.createNumeric(input.asNumber)
    }

    companion object {
        @JvmField
        val INSTANCE = JsonOps()
    }
}
