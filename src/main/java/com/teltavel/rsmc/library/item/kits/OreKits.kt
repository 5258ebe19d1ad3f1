/*
 * The ore kits, each given its own entry from RSMCConfig.Ores, iterated from coal to adamant.
 */
package com.teltavel.rsmc.library.item.kits

import com.teltavel.rsmc.RSMCConfig
import com.teltavel.rsmc.library.kit.KitSystem
import com.teltavel.rsmc.library.kit.OreItemKit

object OreKits : KitSystem<OreItemKit>("ore") {
    val coal = register(OreItemKit("coal", RSMCConfig.Ores.coal))
    val silver = register(OreItemKit("silver", RSMCConfig.Ores.silver))
    val adamant = register(OreItemKit("adamant", RSMCConfig.Ores.adamant))
}
