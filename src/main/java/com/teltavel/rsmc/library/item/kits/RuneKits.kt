/*
 * The eleven rune kits, each given a list of vanilla biome keys; water alone has two, every other
 * rune has one. They iterate in declaration order, from air to blood.
 */
package com.teltavel.rsmc.library.item.kits

import com.teltavel.rsmc.library.kit.KitSystem
import com.teltavel.rsmc.library.kit.RuneItemKit
import net.minecraft.world.level.biome.Biomes

object RuneKits : KitSystem<RuneItemKit>("rune") {
    /**
     * The biomes are passed as keys from Biomes, so no biome needs to exist when the kit is built.
     */
    val air = register(RuneItemKit("air", listOf(Biomes.f_48202_)))
    val mind = register(RuneItemKit("mind", listOf(Biomes.f_48176_)))
    val water = register(RuneItemKit("water", listOf(Biomes.f_48207_, Biomes.f_48217_)))
    val earth = register(RuneItemKit("earth", listOf(Biomes.f_48205_)))
    val fire = register(RuneItemKit("fire", listOf(Biomes.f_48203_)))
    val body = register(RuneItemKit("body", listOf(Biomes.f_48149_)))
    val cosmic = register(RuneItemKit("cosmic", listOf(Biomes.f_48164_)))
    val law = register(RuneItemKit("law", listOf(Biomes.f_48179_)))
    val nature = register(RuneItemKit("nature", listOf(Biomes.f_48222_)))
    val death = register(RuneItemKit("death", listOf(Biomes.f_48151_)))
    val blood = register(RuneItemKit("blood", listOf(Biomes.f_48159_)))
}
