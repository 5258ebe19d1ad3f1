package com.teltavel.rsmc.plugins.api.data

import com.teltavel.rsmc.LOGGER
import com.teltavel.rsmc.plugins.api.PluginObject
import kotlin.reflect.KProperty

fun <T : DataManager<*>> T.builtin(block: T.(PluginLoadingContext) -> Unit) {
    addBuiltin {
        this@builtin.block(it)
    }
}

/**
 * Same as builtin, so a manager can be called as manager { ... }.
 */
operator fun <T : DataManager<*>> T.invoke(block: T.(PluginLoadingContext) -> Unit) {
    addBuiltin {
        this@invoke.block(it)
    }
}

/**
 * Lets a () -> R be used as a `by` delegate. It calls the function on every read, so nothing is
 * cached.
 */
operator fun <R> (() -> R).getValue(thisRef: Any?, property: KProperty<*>): R {
    return this()
}

/**
 * Registers a builtin that stores block(name) under name. The returned lambda looks the name up on
 * every call, so it gives null until builtins have run and reflects any later replacement.
 */
fun <R : PluginObject, T : DataManager<R>> T.builtinReference(name: String, block: (String) -> R): () -> R? {
    addBuiltin {
        this@builtinReference[name] = block(name)
    }
    return {
        this@builtinReference[name]
    }
}

/**
 * Modifies in place, adds all properties from [update] to [original].
 * In case of nested maps, it is done recursively.
 */
fun deepMergeInPlaceMap(original: MutableMap<String, Any?>, update: Map<String, Any?>) {
    for ((updateKey, updateValue) in update) {
        val originalValue = original[updateKey]
        // Only an existing MutableMap is merged into. A read-only map in original is replaced
        // outright, and a null in update overwrites the key.
        if (originalValue is MutableMap<*, *> && updateValue is Map<*, *>) {
            // We check if both values are maps (which can be merged recursively)
            // and cast them to deep-merge the maps
            deepMergeInPlaceMap(originalValue as MutableMap<String, Any?>, updateValue as Map<String, Any?>)
        } else {
            // If one of the values is not a map, or the update adds a map in a new place
            // We just replace and update, and that's it
            original[updateKey] = updateValue
        }
    }
}

/**
 * Looks up a dot-separated [key] path through nested mutable maps.
 */
fun Map<String, Any?>.recursiveGet(key: String): Any? {
    return recursiveGet(key.split("."))
}

private fun Map<String, Any?>.recursiveGet(parts: List<String>): Any? {
    val key = parts.firstOrNull() ?: return null
    val remaining = parts.drop(1)
    return if (remaining.isEmpty()) {
        this[key]
    } else {
        // A read-only map or a non-map partway along the path gives null. For example, "a.b" on
        // {a={b=1}} gives 1.
        val current = (this[key] as? MutableMap<String, Any?>) ?: return null
        current.recursiveGet(remaining)
    }
}

/**
 * Sets [value] at a dot-separated [key] path, creating intermediate maps as needed.
 */
fun MutableMap<String, Any?>.recursiveSet(key: String, value: Any?) {
    return recursiveSet(key.split("."), value)
}

private tailrec fun MutableMap<String, Any?>.recursiveSet(parts: List<String>, value: Any?) {
    val key = parts.firstOrNull() ?: run {
        LOGGER.warn("no keys")
        return
    }
    val remaining = parts.drop(1)
    if (remaining.isEmpty()) {
        this[key] = value
    } else {
        // Missing levels are created, so "a.b.c" on an empty map builds a and b. An existing
        // non-map value is left as is and the set is dropped with a warning.
        if (!containsKey(key)) {
            this[key] = mutableMapOf<String, Any?>()
        }
        val current = this[key] as? MutableMap<String, Any?> ?: run {
            LOGGER.warn("value for $key is not a MutableMap")
            return
        }
        current.recursiveSet(remaining, value)
    }
}
