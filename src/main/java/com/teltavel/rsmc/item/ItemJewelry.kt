package com.teltavel.rsmc.item

import com.teltavel.rsmc.data.RSMCEquipmentSlot
import com.teltavel.rsmc.item.equipment.EquipmentRenderer
import com.teltavel.rsmc.library.kit.CraftingMetalKit
import com.teltavel.rsmc.library.kit.GemItemKit
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack

/**
 * Jewellery: one item for every metal and gem, which its stacks name in their tag.
 */
open class ItemJewelry(props: Item.Properties) : Item(props), DetailsKeyItem {
    fun getItem(metal: CraftingMetalKit, gem: GemItemKit): ItemStack = stack().apply {
        orCreateTag.putString(METAL, metal.materialName)
        orCreateTag.putString(GEM, gem.materialName)
    }

    override fun getDetailsKey(stack: ItemStack) = "jewelry"

    companion object {
        const val METAL = "metal"
        const val GEM = "gem"
    }
}

/**
 * Jewellery worn in one of the mod's own equipment slots, drawn by [renderer].
 */
class ItemEquippableJewelry(
    props: Item.Properties,
    val slot: RSMCEquipmentSlot,
    val renderer: EquipmentRenderer
) : ItemJewelry(props)
