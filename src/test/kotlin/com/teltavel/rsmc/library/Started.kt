package com.teltavel.rsmc.library

import com.teltavel.rsmc.RSMCConfig

/**
 * Starts the mod once for all tests, as the launcher does, with vanilla emerald ore disabled.
 */
object Started {
    init {
        RSMCConfig.Vanilla.enableEmerald.set(false)
        net.minecraftforge.launcher.main(arrayOf())
    }
}
