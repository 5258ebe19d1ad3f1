package com.teltavel.rsmc.item.plugin.variant

import com.mojang.serialization.Codec
import com.teltavel.rsmc.codec.recordCodec
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.plugins.api.data.DataManager
import net.minecraft.world.item.ItemStack

/**
 * A stack set apart from its item's other stacks by its tag, such as one skill's cape.
 */
class ItemVariant(val itemStack: ItemStack, val showInTab: Boolean) : PluginObject {
    companion object {
        val CODEC: Codec<ItemVariant> = recordCodec {
            it.group(
                ItemStack.CODEC.fieldOf("item").forGetter(ItemVariant::itemStack),
                Codec.BOOL.optionalFieldOf("showInTab", true).forGetter(ItemVariant::showInTab)
            ).apply(it, ::ItemVariant)
        }
    }
}

/**
 * The item variants that plugins define.
 */
object ItemVariants : DataManager<ItemVariant>(ItemVariant.CODEC) {
    val allItems: Iterable<ItemVariant> get() = this
}
