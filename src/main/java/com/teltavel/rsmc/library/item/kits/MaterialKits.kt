/*
 * Declares the metal, crafting-metal, gem, fish and god kit systems; each register call appends a
 * kit, so iteration follows declaration order. MetalItemKit and GemItemKit register their items as
 * they are built. Only CraftingMetalKit and GemItemKit carry a colour, which tints jewellery.
 */
package com.teltavel.rsmc.library.item.kits

import com.teltavel.rsmc.library.kit.CraftingMetalKit
import com.teltavel.rsmc.library.kit.FishItemKit
import com.teltavel.rsmc.library.kit.GemItemKit
import com.teltavel.rsmc.library.kit.GodItemKit
import com.teltavel.rsmc.library.kit.KitSystem
import com.teltavel.rsmc.library.kit.MetalItemKit

object MetalKits : KitSystem<MetalItemKit>("metal") {
    val bronze = register(MetalItemKit("bronze"))
    val steel = register(MetalItemKit("steel"))
    val adamant = register(MetalItemKit("adamant"))
    val rune = register(MetalItemKit("rune"))
    val dragon = register(MetalItemKit("dragon"))
}

object CraftingKits : KitSystem<CraftingMetalKit>("crafting") {
    val gold = register(CraftingMetalKit("gold", 0xE8B923))
}

object GemKits : KitSystem<GemItemKit>("gem") {
    val diamond = register(GemItemKit("diamond", 0xD8F4F4))
    val dragonstone = register(GemItemKit("dragonstone", 0x9B3FB5))
}

object FishKits : KitSystem<FishItemKit>("fish") {
    val anchovies = register(FishItemKit("anchovies"))
    val shark = register(FishItemKit("shark"))
    val monkfish = register(FishItemKit("monkfish"))
}

object GodKits : KitSystem<GodItemKit>("god") {
    val armadyl = register(GodItemKit("armadyl"))
    val bandos = register(GodItemKit("bandos"))
    val saradomin = register(GodItemKit("saradomin"))
    val zamorak = register(GodItemKit("zamorak"))
    /**
     * Zaros alone is made with hasHilt false; the other gods take the kit's default.
     */
    val zaros = register(GodItemKit("zaros", hasHilt = false))
}
