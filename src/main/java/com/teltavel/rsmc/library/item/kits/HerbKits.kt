/*
 * Declares the herb kits as one catalogue object: each property builds a HerbItemKit from an id, a
 * level and a Colors.Herb colour, passes it to the inherited register and keeps the kit it
 * returns. Kotlin initialises an object's properties in declaration order on first access to
 * HerbKits, so register sees guam first and fellstalk last. In every kit the id string and the
 * Colors.Herb entry share the same name.
 */
package com.teltavel.rsmc.library.item.kits

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.library.kit.HerbItemKit
import com.teltavel.rsmc.library.kit.KitSystem

/**
 * The "herb" argument goes to the KitSystem constructor; register and any lookups come from that
 * base class.
 */
object HerbKits : KitSystem<HerbItemKit>("herb") {
    /**
     * Levels rise by exactly 1.0 per kit in declaration order, from 1.0 here through 16.0 for
     * fellstalk, so each herb's level equals its position in the list.
     */
    val guam = register(
        HerbItemKit(
            id = "guam",
            level = 1.0,
            color = Colors.Herb.guam,
        )
    )

    val marrentill = register(
        HerbItemKit(
            id = "marrentill",
            level = 2.0,
            color = Colors.Herb.marrentill,
        )
    )

    val tarromin = register(
        HerbItemKit(
            id = "tarromin",
            level = 3.0,
            color = Colors.Herb.tarromin,
        )
    )


    val harralander = register(
        HerbItemKit(
            id = "harralander",
            level = 4.0,
            color = Colors.Herb.harralander,
        )
    )


    val ranarr = register(
        HerbItemKit(
            id = "ranarr",
            level = 5.0,
            color = Colors.Herb.ranarr,
        )
    )


    val toadflax = register(
        HerbItemKit(
            id = "toadflax",
            level = 6.0,
            color = Colors.Herb.toadflax,
        )
    )

    val irit = register(
        HerbItemKit(
            id = "irit",
            level = 7.0,
            color = Colors.Herb.irit,
        )
    )

    val wergali = register(
        HerbItemKit(
            id = "wergali",
            level = 8.0,
            color = Colors.Herb.wergali,
        )
    )

    val avantoe = register(
        HerbItemKit(
            id = "avantoe",
            level = 9.0,
            color = Colors.Herb.avantoe,
        )
    )

    val kwuarm = register(
        HerbItemKit(
            id = "kwuarm",
            level = 10.0,
            color = Colors.Herb.kwuarm,
        )
    )

    val snapdragon = register(
        HerbItemKit(
            id = "snapdragon",
            level = 11.0,
            color = Colors.Herb.snapdragon,
        )
    )

    val cadantine = register(
        HerbItemKit(
            id = "cadantine",
            level = 12.0,
            color = Colors.Herb.cadantine,
        )
    )

    val lantadyme = register(
        HerbItemKit(
            id = "lantadyme",
            level = 13.0,
            color = Colors.Herb.lantadyme,
        )
    )

    val dwarfweed = register(
        HerbItemKit(
            id = "dwarfweed",
            level = 14.0,
            color = Colors.Herb.dwarfweed,
        )
    )

    val torstol = register(
        HerbItemKit(
            id = "torstol",
            level = 15.0,
            color = Colors.Herb.torstol,
        )
    )

    /**
     * Last and highest herb at 16.0; a herb added below this one is registered after it, because
     * registration follows source order.
     */
    val fellstalk = register(
        HerbItemKit(
            id = "fellstalk",
            level = 16.0,
            color = Colors.Herb.fellstalk,
        )
    )
}
