/*
 * Reads a string or compound tag, giving null when the key is missing or holds another tag type.
 */
package com.teltavel.rsmc.util

import net.minecraft.nbt.CompoundTag
import net.minecraft.nbt.Tag

fun CompoundTag.getStringOrNull(key: String): String? = if (contains(key, Tag.TAG_STRING.toInt())) getString(key) else null

fun CompoundTag.getCompoundOrNull(key: String): CompoundTag? = if (contains(key, Tag.TAG_COMPOUND.toInt())) getCompound(key) else null
