// Stand-in of the game (Minecraft/Forge/Mojang library) for building and running the mod outside it.
package net.minecraft.world.level.block.state.properties

/** A named block-state property and the values it may take, in order. */
abstract class Property<T : Comparable<T>>(val name: String) {
    abstract val possibleValues: List<T>

    override fun toString() = name
}

class IntegerProperty(name: String, min: Int, max: Int) : Property<Int>(name) {
    override val possibleValues = (min..max).toList()
}

class EnumProperty<T : Enum<T>>(name: String, type: Class<T>) : Property<T>(name) {
    override val possibleValues = type.enumConstants.toList()
}

object BlockStateProperties {
    /** Banners and signs: 16 steps of a full turn. */
    @JvmField
    val f_61390_ = IntegerProperty("rotation", 0, 15)
}
