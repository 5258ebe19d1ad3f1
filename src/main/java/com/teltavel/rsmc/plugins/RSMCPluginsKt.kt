package com.teltavel.rsmc.plugins

import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.util.toRl
import net.minecraft.world.item.Item
import net.minecraft.world.level.block.Block
import net.minecraftforge.registries.ForgeRegistries

/**
 * The item registered under [key], e.g. "minecraft:bread", the key ItemDataManager uses; a staff's
 * details key "staff.<wood>" names the mod's staff.
 */
fun getItem(key: String): Item? =
    ForgeRegistries.ITEMS.getValue(key.toRl()) ?: ItemLibrary.staff.takeIf { key.startsWith("staff.") }

fun getBlock(key: String): Block? = ForgeRegistries.BLOCKS.getValue(key.toRl())
