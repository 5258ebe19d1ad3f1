/*
 * The eight wood kits, iterated from common to shadowbark; each takes a number that rises with the
 * wood, and yew alone is given a tree feature constructor.
 */
package com.teltavel.rsmc.library.item.kits

import com.teltavel.rsmc.library.kit.KitSystem
import com.teltavel.rsmc.library.kit.WoodItemKit
import com.teltavel.rsmc.world.gen.feature.tree.YewTreeFeature

object WoodKits : KitSystem<WoodItemKit>("wood") {
    val common = register(WoodItemKit("common", 1))
    val oak = register(WoodItemKit("oak", 15))
    val willow = register(WoodItemKit("willow", 30))
    val maple = register(WoodItemKit("maple", 45))
    /**
     * Passed as a constructor reference, so no feature is built here.
     */
    val yew = register(WoodItemKit("yew", 60, ::YewTreeFeature))
    val magic = register(WoodItemKit("magic", 75))
    val elder = register(WoodItemKit("elder", 90))
    val shadowbark = register(WoodItemKit("shadowbark", 95))
}
