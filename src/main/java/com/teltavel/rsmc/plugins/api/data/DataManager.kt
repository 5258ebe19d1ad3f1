package com.teltavel.rsmc.plugins.api.data

import com.google.gson.JsonElement
import com.teltavel.rsmc.LOGGER
import com.teltavel.rsmc.plugins.api.PluginObject
import com.mojang.serialization.Codec
import com.mojang.serialization.DataResult
import com.mojang.serialization.JsonOps

/**
 * Holds the values of one kind of plugin data by key. Plugin files for it are found under [name]
 * (the object's name with a lowercase first letter) or one of [aliases].
 *
 * @param codec decodes a value from plugin JSON.
 */
open class DataManager<V : PluginObject>(
    codec: Codec<V>,
    val aliases: List<String> = emptyList()
) : Iterable<V> {
    private val definitionCodec = codec
    private val entries = LinkedHashMap<String, V>()
    private val builtins = mutableListOf<(PluginLoadingContext) -> Unit>()

    val name: String = javaClass.simpleName.replaceFirstChar { it.lowercase() }

    /** Managers that must load before this one. */
    open val dependencies: List<DataManager<*>> = emptyList()

    /** Refers to a stored value by its key. */
    val codec: Codec<V> = Codec.STRING.flatXmap(
        { key -> get(key)?.let { DataResult.success(it) } ?: DataResult.error("Unknown $name key $key") },
        { value -> keyFor(value)?.let { DataResult.success(it) } ?: DataResult.error("$value is not in $name") }
    )

    /** Runs [block] at every load, after the manager is cleared. */
    fun addBuiltin(block: (PluginLoadingContext) -> Unit) {
        builtins += block
    }

    operator fun get(key: String): V? = entries[key]

    operator fun set(key: String, value: V) {
        entries.put(key, value)?.onRemoved()
        value.onAdded()
    }

    fun keyFor(value: V): String? = entries.entries.firstOrNull { it.value === value }?.key

    fun clear() {
        entries.values.forEach { it.onRemoved() }
        entries.clear()
    }

    override fun iterator(): Iterator<V> = entries.values.iterator()

    /**
     * Clears, runs the builtins, then decodes and stores each entry of [data]; an entry that fails
     * is logged and skipped.
     */
    internal fun load(context: PluginLoadingContext, data: Map<String, JsonElement>) {
        clear()
        builtins.forEach { it(context) }
        for ((key, json) in data) {
            try {
                definitionCodec.parse(JsonOps.INSTANCE, json)
                    .resultOrPartial { LOGGER.error("Skipped $name/$key: $it") }
                    .ifPresent { set(key, it) }
            } catch (e: Exception) {
                LOGGER.error("Skipped $name/$key", e)
            }
        }
    }
}
