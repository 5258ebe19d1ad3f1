/*
 * Holds RGB colours as packed 0xRRGGBB ints: four base colours wrapped in Shade, and plain
 * constants grouped by herb and by leather name. Callers take the values as they stand.
 */
package com.teltavel.rsmc

/**
 * The mod's RGB colours.
 */
object Colors {
    /** A colour in its shades. */
    class Shade(val dark: Int)

    /**
     * Each base colour gives Shade only its dark value, which is the only field Shade has.
     */
    val green = Shade(0x2E5E1E)
    val blue = Shade(0x1E3A6E)
    val red = Shade(0x7A1C1C)
    val gray = Shade(0x2A2A2A)

    /**
     * These are const vals, so each value is inlined wherever it is used.
     */
    object Herb {
        const val guam = 0x6E9A3A
        const val marrentill = 0x5C8F4A
        const val tarromin = 0x7FA35A
        const val harralander = 0x8A9A3C
        const val ranarr = 0x4E7A2E
        const val toadflax = 0x7C8C2A
        const val irit = 0x9AA040
        const val wergali = 0x5A7E3E
        const val avantoe = 0x6A8A50
        const val kwuarm = 0x3E6A3A
        const val snapdragon = 0x8AB04A
        const val cadantine = 0x4A6E2E
        const val lantadyme = 0x5E8E5E
        const val dwarfweed = 0x9AB83A
        const val torstol = 0x3A5A2A
        const val fellstalk = 0x6A6A3A
    }

    object Leather {
        const val common = 0x8B5A2B
        const val polar = 0xE8E8E0
        const val sand = 0xC8A870
        const val spiky = 0x6E5A3A
        const val highland = 0x7A6A5A
    }
}
