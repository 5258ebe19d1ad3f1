// Stand-in of the game (Minecraft/Forge/Mojang library) for building and running the mod outside it.
package net.minecraft.nbt

import com.mojang.datafixers.util.Pair
import com.mojang.serialization.Codec
import com.mojang.serialization.DataResult
import com.mojang.serialization.DynamicOps

/**
 * Tag map whose getters fall back to defaults on missing or mistyped keys; its codec writes
 * numbers as numbers and other leaves as strings.
 */
class CompoundTag : Tag {
    private val tags = LinkedHashMap<String, Tag>()

    override val id get() = Tag.TAG_COMPOUND
    override val asString get() = tags.toString()
    val allKeys: Set<String> get() = tags.keys

    fun copy(): CompoundTag = CompoundTag().also { copy -> tags.forEach { (key, tag) -> copy.tags[key] = (tag as? CompoundTag)?.copy() ?: tag } }

    fun put(key: String, tag: Tag): Tag? = tags.put(key, tag)
    fun remove(key: String) { tags.remove(key) }
    fun contains(key: String) = key in tags
    fun contains(key: String, type: Int) = tags[key]?.id?.toInt() == type

    fun putString(key: String, value: String) { tags[key] = StringTag(value) }
    fun m_128359_(key: String, value: String) = putString(key, value)
    fun putInt(key: String, value: Int) { tags[key] = IntTag(value) }
    fun putDouble(key: String, value: Double) { tags[key] = DoubleTag(value) }
    /**
     * Stored as an IntTag here; the game stores booleans as byte tags.
     */
    fun putBoolean(key: String, value: Boolean) = putInt(key, if (value) 1 else 0)

    fun getString(key: String) = (tags[key] as? StringTag)?.asString ?: ""
    fun getInt(key: String) = (tags[key] as? NumericTag)?.asInt ?: 0
    fun getDouble(key: String) = (tags[key] as? NumericTag)?.asNumber?.toDouble() ?: 0.0
    fun getBoolean(key: String) = getInt(key) != 0
    fun getCompound(key: String) = tags[key] as? CompoundTag ?: CompoundTag()

    override fun equals(other: Any?) = other is CompoundTag && tags == other.tags
    override fun hashCode() = tags.hashCode()

    companion object {
        @JvmField
        val CODEC: Codec<CompoundTag> = object : Codec<CompoundTag> {
            override fun <T> encode(input: CompoundTag, ops: DynamicOps<T>, prefix: T) = ops.mapBuilder().apply {
                input.tags.forEach { (key, tag) ->
                    add(key, when (tag) {
                        is CompoundTag -> encodeStart(ops, tag)
                        is NumericTag -> DataResult.success(ops.createNumeric(tag.asNumber))
                        else -> DataResult.success(ops.createString(tag.asString))
                    })
                }
            }.build(prefix)

            override fun <T> decode(ops: DynamicOps<T>, input: T): DataResult<Pair<CompoundTag, T>> = ops.getMap(input).flatMap { map ->
                val compound = CompoundTag()
                for (key in map.keys) {
                    val value = map.get(key)!!
                    // Whole numbers decode as IntTag, so a DoubleTag of 2.0 comes back as IntTag
                    // 2.
                    val tag = decode(ops, value).map<Tag> { it.first }.result().orElse(null)
                        ?: ops.getStringValue(value).result().orElse(null)?.let(::StringTag)
                        ?: ops.getNumberValue(value).result().orElse(null)?.toDouble()?.let { if (it == Math.rint(it)) IntTag(it.toInt()) else DoubleTag(it) }
                        ?: return@flatMap DataResult.error("Not a string, number or map: $value")
                    compound.put(key, tag)
                }
                DataResult.success(Pair(compound, ops.empty()))
            }
        }
    }
}
