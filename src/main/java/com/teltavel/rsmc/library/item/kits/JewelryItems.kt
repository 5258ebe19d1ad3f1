/*
 * Registers the jewelry items through ItemOrganizer, so its list holds them in declaration order:
 * ring, necklace, bracelet, unstrung amulet, amulet.
 */
package com.teltavel.rsmc.library.item.kits

import com.teltavel.rsmc.data.RSMCEquipmentSlot
import com.teltavel.rsmc.getValue
import com.teltavel.rsmc.item.ItemEquippableJewelry
import com.teltavel.rsmc.item.ItemJewelry
import com.teltavel.rsmc.item.equipment.EquipmentRenderer
import com.teltavel.rsmc.item.equipment.HandJewelryRenderer
import com.teltavel.rsmc.item.equipment.NeckJewelryRenderer
import com.teltavel.rsmc.library.item.colors.JewelryColor
import com.teltavel.rsmc.library.item.props
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.tint

object JewelryItems : ItemOrganizer() {
    /**
     * Builds the equippable pieces: each gets the jewelry group properties marked not repairable,
     * a slot, a renderer and the JewelryColor tint.
     */
    private fun jewelry(name: String, slot: RSMCEquipmentSlot, render: EquipmentRenderer) = item(name) {
        ItemGroups.jewelry.props.setNoRepair().let {
            ItemEquippableJewelry(it, slot, render).tint(JewelryColor)
        }
    }

    val ring by jewelry("item_ring", RSMCEquipmentSlot.HAND, HandJewelryRenderer("ring"))
    val necklace by jewelry("item_necklace", RSMCEquipmentSlot.NECK, NeckJewelryRenderer())
    val bracelet by jewelry("item_bracelet", RSMCEquipmentSlot.HAND, HandJewelryRenderer("bracelet"))

    /**
     * Not equippable: a plain ItemJewelry with no slot or renderer, and its properties skip
     * setNoRepair.
     */
    val unstrungAmulet by item("item_unstrung_amulet") {
        ItemJewelry(ItemGroups.jewelry.props).tint(JewelryColor)
    }

    /**
     * Unlike necklace, this passes 0xffffff to its NeckJewelryRenderer.
     */
    val amulet by jewelry("item_amulet", RSMCEquipmentSlot.NECK, NeckJewelryRenderer(0xffffff))
}
