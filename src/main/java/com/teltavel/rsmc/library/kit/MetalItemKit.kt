package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.droptable.DropTable
import com.teltavel.rsmc.droptable.dropTable
import com.teltavel.rsmc.getValue
import com.teltavel.rsmc.library.itemgroup.ItemGroups

/**
 * A smithing metal and the weapons, armour, tools and ammunition made of it.
 */
class MetalItemKit(id: String) : ItemKit(id) {
    val bar by item("bar", ItemGroups.smithing)
    val sword by item("sword", ItemGroups.meleeWeapons)
    val greatsword by item("greatsword", ItemGroups.meleeWeapons)
    val battleaxe by item("battleaxe", ItemGroups.meleeWeapons)
    val helmet by item("helmet", ItemGroups.meleeArmor)
    val chestplate by item("chestplate", ItemGroups.meleeArmor)
    val platelegs by item("platelegs", ItemGroups.meleeArmor)
    val plateskirt by item("plateskirt", ItemGroups.meleeArmor)
    val boots by item("boots", ItemGroups.meleeArmor)
    val shield by item("shield", ItemGroups.meleeArmor)
    val pickaxe by item("pickaxe", ItemGroups.tools)
    val hatchet by item("hatchet", ItemGroups.tools)
    val dart by item("dart", ItemGroups.rangedWeapons)
    val arrow by item("arrow", ItemGroups.rangedWeapons)
    val bolt by item("bolt", ItemGroups.rangedWeapons)
    val javelin by item("javelin", ItemGroups.rangedWeapons)
    val crossbow = CrossbowKit(this)

    /** One of the two leg pieces, equally likely. */
    val legsTable: DropTable
        get() = dropTable {
            weighted(platelegs, 1f)
            weighted(plateskirt, 1f)
        }

    class CrossbowKit(metal: ItemKit) {
        val strung by metal.item("crossbow", ItemGroups.rangedWeapons)
    }
}

/**
 * A gem: the cut gem, and the bulwark set with it. Its colour tints jewellery.
 */
class GemItemKit(id: String, val color: Int) : ItemKit(id) {
    val gem by item("gem", ItemGroups.crafting)
    val bulwark by item("bulwark", ItemGroups.magicArmor)
}

/**
 * A metal that jewellery is made of; its colour tints the jewellery.
 */
class CraftingMetalKit(id: String, val color: Int) : ItemKit(id)
