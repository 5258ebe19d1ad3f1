package com.teltavel.rsmc.library.item.kits

import com.teltavel.rsmc.getValue
import com.teltavel.rsmc.item.ItemStaff
import com.teltavel.rsmc.library.kit.WoodItemKit
import net.minecraft.world.item.Item

/**
 * Staves bound to two elements at once.
 */
object CombinationStaves : ItemOrganizer() {
    private val steamStaff by item("steam_staff") { ItemStaff(Item.Properties()) }

    /** The staff of fire and water, made of [wood]. */
    fun steam(wood: WoodItemKit) = steamStaff.getItem(wood)
}
