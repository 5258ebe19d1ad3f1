// Stand-in of the game (Minecraft/Forge/Mojang library) for building and running the mod outside it.
package net.minecraft.world.level.levelgen.feature.configurations

import com.mojang.serialization.Codec
import com.mojang.serialization.MapCodec
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.level.levelgen.structure.templatesystem.RuleTest

interface FeatureConfiguration

class NoneFeatureConfiguration : FeatureConfiguration {
    companion object {
        @JvmField
        val f_67816_ = NoneFeatureConfiguration()

        @JvmField
        val f_67815_: Codec<NoneFeatureConfiguration> = MapCodec.unit { f_67816_ }.codec()
    }
}

/**
 * One target here; the game's version takes a list of targets.
 */
class OreConfiguration(val target: RuleTest, val state: BlockState, val size: Int) : FeatureConfiguration
