package com.teltavel.rsmc.library.kit

/**
 * An ordered set of kits of one kind; it iterates them in the order they were registered.
 */
open class KitSystem<T : ItemKit>(val name: String) : Iterable<T> {
    private val kits = mutableListOf<T>()

    fun <K : T> register(kit: K): K = kit.also { kits.add(it) }

    override fun iterator() = kits.iterator()
}
