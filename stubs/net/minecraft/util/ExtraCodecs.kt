// Stand-in of the game (Minecraft/Forge/Mojang library) for building and running the mod outside it.
package net.minecraft.util

import com.mojang.serialization.Codec
import com.mojang.serialization.DataResult

/** Codecs beyond the codec library's own. */
object ExtraCodecs {
    private fun nonNegative(value: Int) =
        if (value >= 0) DataResult.success(value) else DataResult.error("Value must be non-negative: $value")

    /** NON_NEGATIVE_INT */
    @JvmField
    val f_144628_: Codec<Int> = Codec.INT.flatXmap(::nonNegative, ::nonNegative)
}
