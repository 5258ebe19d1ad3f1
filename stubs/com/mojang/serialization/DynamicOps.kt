// Stand-in of the game (Minecraft/Forge/Mojang library) for building and running the mod outside it.
package com.mojang.serialization

import com.mojang.datafixers.util.Pair
import java.util.stream.Stream

/**
 * Converts values to and from a format T through fewer methods than Mojang's DynamicOps, and reads
 * maps only as string-keyed views.
 */
interface DynamicOps<T> {
    fun empty(): T
    fun createNumeric(number: Number): T
    fun createString(value: String): T
    fun createBoolean(value: Boolean): T
    fun createList(input: Stream<T>): T
    fun createMap(map: Map<T, T>): T

    fun getNumberValue(input: T): DataResult<Number>
    fun getStringValue(input: T): DataResult<String>
    fun getBooleanValue(input: T): DataResult<Boolean>
    fun getStream(input: T): DataResult<Stream<T>>
    fun getMapValues(input: T): DataResult<Stream<Pair<T, T>>>

    fun <U> convertTo(outOps: DynamicOps<U>, input: T): U

    /**
     * A single non-string key fails the whole map; Mojang's MapLike also allows lookup by T keys.
     */
    fun getMap(input: T): DataResult<MapLike<T>> = getMapValues(input).flatMap { entries ->
        val map = LinkedHashMap<String, T>()
        for (entry in entries) {
            val key = getStringValue(entry.first).result().orElse(null)
                ?: return@flatMap DataResult.error("Not a string key: ${entry.first}")
            map[key] = entry.second
        }
        DataResult.success(MapLike.of(map))
    }

    fun mapBuilder(): RecordBuilder<T> = RecordBuilder(this)
}

interface MapLike<T> {
    val keys: Set<String>
    fun get(key: String): T?

    companion object {
        internal fun <T> of(map: Map<String, T>) = object : MapLike<T> {
            override val keys get() = map.keys
            override fun get(key: String) = map[key]
        }
    }
}

class RecordBuilder<T>(private val ops: DynamicOps<T>) {
    private val fields = LinkedHashMap<T, T>()
    private val errors = ArrayList<String>()

    fun add(key: T, value: T) = apply { fields[key] = value }

    fun add(key: String, value: T) = add(ops.createString(key), value)

    fun add(key: T, value: DataResult<T>) = apply {
        value.error().ifPresent { errors += it.message() }
        value.result().ifPresent { add(key, it) }
    }

    fun add(key: String, value: DataResult<T>) = add(ops.createString(key), value)

    fun withErrorsFrom(result: DataResult<*>) = apply { result.error().ifPresent { errors += it.message() } }

    fun build(prefix: T): DataResult<T> {
        if (errors.isNotEmpty()) return DataResult.error(errors.joinToString("; "))
        if (prefix == ops.empty()) return DataResult.success(ops.createMap(fields))
        return ops.getMapValues(prefix).map { old ->
            val merged = LinkedHashMap<T, T>()
            old.forEach { merged[it.first] = it.second }
            ops.createMap(merged.apply { putAll(fields) })
        }
    }
}
