// Stand-in of the game (Minecraft/Forge/Mojang library) for building and running the mod outside it.
package net.minecraft.util

import com.mojang.serialization.Codec
import com.mojang.serialization.DataResult

object ExtraCodecs {
    private fun nonNegative(value: Int) =
        if (value >= 0) DataResult.success(value) else DataResult.error("Value must be non-negative: $value")

    @JvmField
    val f_144628_: Codec<Int> = Codec.INT.flatXmap(::nonNegative, ::nonNegative)
}
