// Stand-in of the game (Minecraft/Forge/Mojang library) for building and running the mod outside it.
package net.minecraft.nbt

/**
 * Only four tag kinds exist here; the game also has byte, long, list and array tags.
 */
interface Tag {
    val id: Byte
    val asString: String

    companion object {
        const val TAG_INT: Byte = 3
        const val TAG_DOUBLE: Byte = 6
        const val TAG_STRING: Byte = 8
        const val TAG_COMPOUND: Byte = 10
    }
}

data class StringTag(override val asString: String) : Tag {
    override val id get() = Tag.TAG_STRING
}

abstract class NumericTag(override val id: Byte, val asNumber: Number) : Tag {
    val asInt get() = asNumber.toInt()
    override val asString get() = asNumber.toString()
    override fun equals(other: Any?) = other is NumericTag && id == other.id && asNumber == other.asNumber
    override fun hashCode() = asNumber.hashCode()
}

class IntTag(value: Int) : NumericTag(Tag.TAG_INT, value)
class DoubleTag(value: Double) : NumericTag(Tag.TAG_DOUBLE, value)
