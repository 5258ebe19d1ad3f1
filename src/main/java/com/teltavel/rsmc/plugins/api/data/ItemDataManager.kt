/*
 * Keys item data by the string form of each Item's registryName, reusing the keyed manager's
 * lookup and storage.
 */
package com.teltavel.rsmc.plugins.api.data

import com.teltavel.rsmc.plugins.api.PluginObject
import com.mojang.serialization.Codec
import net.minecraft.world.item.Item

abstract class ItemDataManager<V : PluginObject>(
    codec: Codec<V>,
    aliases: List<String> = emptyList()
) : KeyedDataManager<Item, V>(codec, aliases, { it.registryName.toString() })
