/*
 * Adapts the string-keyed DataManager to any key type by converting each key through
 * getKeyAsString before lookup or storage.
 */
package com.teltavel.rsmc.plugins.api.data

import com.teltavel.rsmc.plugins.api.PluginObject
import com.mojang.serialization.Codec

open class KeyedDataManager<K, V : PluginObject>(
    codec: Codec<V>,
    aliases: List<String> = emptyList(),
    private val getKeyAsString: (K) -> String
) : DataManager<V>(codec, aliases) {

    /**
     * Two keys that map to the same string share one entry.
     */
    operator fun get(item: K): V? {
        return this[getKeyAsString(item)]
    }

    operator fun set(item: K, value: V) {
        this[getKeyAsString(item)] = value
    }
}
