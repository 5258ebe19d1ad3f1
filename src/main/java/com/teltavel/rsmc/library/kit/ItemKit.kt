package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.world.item.CreativeModeTab

/**
 * A material and the items made of it; each item is registered as "<materialName>_<name>".
 */
open class ItemKit(val materialName: String) {
    fun item(name: String, tab: CreativeModeTab) = ItemLibrary.item("${materialName}_$name", tab)
}
