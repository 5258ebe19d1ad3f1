/*
 * Registers the leather kits through KitSystem in declaration order, each with an id, a level and
 * a colour.
 */
package com.teltavel.rsmc.library.item.kits

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.library.kit.LeatherItemKit
import com.teltavel.rsmc.library.kit.KitSystem

object LeatherKits : KitSystem<LeatherItemKit>("leather")  {
    /**
     * Levels step by 0.75 from 1.0 to 7.0, e.g. 1.0 + 0.75 = 1.75 for polar.
     */
    val common: LeatherItemKit = register(LeatherItemKit("common", 1.0, Colors.Leather.common))
    val polar: LeatherItemKit = register(LeatherItemKit("polar", 1.75, Colors.Leather.polar))
    val sand: LeatherItemKit = register(LeatherItemKit("sand", 2.5, Colors.Leather.sand))
    val spiky: LeatherItemKit = register(LeatherItemKit("spiky", 3.25, Colors.Leather.spiky))
    val highland: LeatherItemKit = register(LeatherItemKit("highland", 4.0, Colors.Leather.highland))
    /**
     * From here on, kits set dragon = true and take dark shades from the general Colors palette
     * rather than Colors.Leather.
     */
    val green: LeatherItemKit = register(LeatherItemKit("green", 4.75, Colors.green.dark, dragon = true))
    val blue: LeatherItemKit = register(LeatherItemKit("blue", 5.5, Colors.blue.dark, dragon = true))
    val red: LeatherItemKit = register(LeatherItemKit("red", 6.25, Colors.red.dark, dragon = true))
    /**
     * Only black passes resistance; the other kits leave it at the LeatherItemKit default.
     */
    val black: LeatherItemKit = register(LeatherItemKit(
        id = "black",
        level = 7.0,
        color = Colors.gray.dark,
        dragon =  true,
        resistance = 3
    ))
}
