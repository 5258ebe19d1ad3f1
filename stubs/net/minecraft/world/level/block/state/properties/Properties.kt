// Stand-in of the game (Minecraft/Forge/Mojang library) for building and running the mod outside it.
package net.minecraft.world.level.block.state.properties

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
    @JvmField
    val f_61390_ = IntegerProperty("rotation", 0, 15)
}
