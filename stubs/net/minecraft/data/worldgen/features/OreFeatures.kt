// Stand-in of the game (Minecraft/Forge/Mojang library) for building and running the mod outside it.
package net.minecraft.data.worldgen.features

import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.level.levelgen.structure.templatesystem.RuleTest
import net.minecraft.world.level.material.Material
import java.util.Random

object OreFeatures {
    @JvmField
    val STONE_ORE_REPLACEABLES = object : RuleTest() {
        override fun test(state: BlockState, random: Random) = state.m_60767_() === Material.STONE
    }
}
