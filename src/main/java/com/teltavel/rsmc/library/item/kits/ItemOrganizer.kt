/*
 * Records every item registered through item, so a group can be read back as Items in the order
 * they were registered.
 */
package com.teltavel.rsmc.library.item.kits

import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.world.item.Item
import net.minecraftforge.registries.RegistryObject

open class ItemOrganizer: Iterable<Item> {
    private val objects: MutableList<RegistryObject<out Item>> = mutableListOf()

    /**
     * Both items and iterator call get() on each RegistryObject when read, so they must run only
     * after the registry has filled them; items builds a new list on every read.
     */
    val items: List<Item>
        get() {
            return objects.map {
                it.get()
            }
        }

    override fun iterator(): Iterator<Item> {
        return sequence {
            objects.forEach {
                yield(it.get())
            }
        }.iterator()
    }

    fun <T: Item> item(name: String, supplier: () -> T): RegistryObject<T> {
        return ItemLibrary.item(name, supplier).also {
            objects.add(it)
        }
    }
}
