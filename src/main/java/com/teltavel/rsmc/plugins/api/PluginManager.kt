/*
 * Reads plugin JSON from disk and hands it to each data manager. For each manager, load collects
 * every matching file from every plugin folder into one map keyed by file name, deep-merging
 * entries that share a key. It then turns the merged values back into JSON trees for
 * DataManager.load. A file that fails to read or parse is logged and skipped without stopping the
 * load.
 */
package com.teltavel.rsmc.plugins.api

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.teltavel.rsmc.LOGGER
import com.teltavel.rsmc.plugins.api.data.DataManager
import com.teltavel.rsmc.plugins.api.data.KeyedDataManager
import com.teltavel.rsmc.plugins.api.data.PluginLoadingContext
import com.teltavel.rsmc.plugins.api.data.deepMergeInPlaceMap
import net.minecraft.core.RegistryAccess
import java.nio.file.Path
import kotlin.io.path.isDirectory
import kotlin.io.path.listDirectoryEntries
import kotlin.io.path.nameWithoutExtension
import kotlin.io.path.reader

/**
 * Loads plugin data into [managers]. Each plugin is a folder of [directory] holding
 * `<manager name or alias>/<key>.json`, where an item's or entity type's key `ns:path` is written
 * `ns.path`; entries for one key are deep-merged across plugins, in folder name order.
 */
class PluginManager(val gson: Gson, private val managers: List<DataManager<*>>) {

    fun load(directory: Path, registryAccess: RegistryAccess) {
        val context = PluginLoadingContext(emptyMap(), registryAccess)
        // Without the directory there are no plugins, and each manager keeps only its builtins.
        // Sorting makes the merge order follow folder names.
        val plugins = if (directory.isDirectory()) directory.listDirectoryEntries().filter { it.isDirectory() }.sorted() else emptyList()
        for (manager in ordered()) {
            val data = LinkedHashMap<String, Any?>()
            // For plugins a and b and a manager with alias x, folders are visited as a/<name>,
            // a/x, b/<name>, b/x. Files are merged in that order.
            for (folder in plugins.flatMap { plugin -> (listOf(manager.name) + manager.aliases).map(plugin::resolve) }) {
                if (!folder.isDirectory()) continue
                for (file in folder.listDirectoryEntries("*.json").sorted()) {
                    try {
                        val value = file.reader().use { gson.fromJson(it, Any::class.java) }
                        val name = file.nameWithoutExtension
                        // Only the first dot becomes a colon, so minecraft.iron_sword.json gives
                        // the key minecraft:iron_sword. A name without a dot stays as it is.
                        val key = if (manager is KeyedDataManager<*, *>) name.replaceFirst('.', ':') else name
                        deepMergeInPlaceMap(data, mapOf(key to value))
                    } catch (e: Exception) {
                        LOGGER.error("Skipped $file", e)
                    }
                }
            }
            // Gson read each file into plain maps, lists and primitives. toJsonTree rebuilds a
            // JsonElement for the codecs.
            manager.load(context, data.mapValues { gson.toJsonTree(it.value) })
            LOGGER.info("Loaded ${manager.count()} ${manager.name}")
        }
    }

    /** The managers, each after its dependencies. */
    private fun ordered(): Collection<DataManager<*>> {
        // LinkedHashSet keeps insertion order, which becomes the load order, and drops repeats.
        val result = LinkedHashSet<DataManager<*>>()
        fun add(manager: DataManager<*>) {
            if (manager in result) return
            // Dependencies are added depth-first before the manager itself. For example,
            // MobVariants pulls in Skills and MagicSpells ahead of it even if they were listed
            // later.
            manager.dependencies.forEach(::add)
            result += manager
        }
        managers.forEach(::add)
        return result
    }
}

/**
 * Returns null instead of throwing for arrays, primitives and JsonNull.
 */
fun JsonElement.getAsObjectOrNull(): JsonObject? = if (isJsonObject) asJsonObject else null
