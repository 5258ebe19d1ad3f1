// Stand-in of the game (Minecraft/Forge/Mojang library) for building and running the mod outside it.
package net.minecraft.world.level.levelgen.structure.templatesystem

import net.minecraft.world.level.block.state.BlockState
import java.util.Random

abstract class RuleTest {
    abstract fun test(state: BlockState, random: Random): Boolean
}
