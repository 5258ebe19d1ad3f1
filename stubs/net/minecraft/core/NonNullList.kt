// Stand-in of the game (Minecraft/Forge/Mojang library) for building and running the mod outside it.
package net.minecraft.core

class NonNullList<E> private constructor(list: MutableList<E>) : MutableList<E> by list {
    companion object {
        @JvmStatic
        fun <E> create() = NonNullList<E>(ArrayList())
        @JvmStatic
        fun <E> withSize(size: Int, fill: E) = NonNullList(MutableList(size) { fill })
    }
}
