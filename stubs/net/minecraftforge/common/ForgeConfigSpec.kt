// Stand-in of the game (Minecraft/Forge/Mojang library) for building and running the mod outside it.
package net.minecraftforge.common

class ForgeConfigSpec private constructor() {
    class Builder {
        /**
         * Ignores paths and ranges, and neither validates nor saves values as Forge does.
         */
        fun push(path: String) = this
        fun pop() = this
        fun define(path: String, default: Boolean) = BooleanValue(default)
        fun defineInRange(path: String, default: Int, min: Int, max: Int) = IntValue(default)
        fun <E : Enum<E>> defineEnum(path: String, default: E) = EnumValue(default)
        fun build() = ForgeConfigSpec()
    }

    open class ConfigValue<T>(private var value: T) {
        fun get(): T = value
        fun set(value: T) {
            this.value = value
        }
    }

    class BooleanValue(default: Boolean) : ConfigValue<Boolean>(default)
    class IntValue(default: Int) : ConfigValue<Int>(default)
    class EnumValue<E : Enum<E>>(default: E) : ConfigValue<E>(default)
}
