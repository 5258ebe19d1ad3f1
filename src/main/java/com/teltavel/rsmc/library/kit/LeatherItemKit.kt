/*
 * Registers a hide, buckler and chest for one leather when the kit is built, each named after the
 * id; dragon and resistance default to false and 0.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.getValue
import com.teltavel.rsmc.library.itemgroup.ItemGroups

class LeatherItemKit(
    id: String,
    val level: Double,
    val color: Int,
    val dragon: Boolean = false,
    val resistance: Int = 0
) : ItemKit(id) {
    val hide by item("hide", ItemGroups.crafting)
    val buckler by item("buckler", ItemGroups.rangedArmor)
    val chest by item("chest", ItemGroups.rangedArmor)
}
