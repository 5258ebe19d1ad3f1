package com.teltavel.rsmc.client

import net.minecraft.resources.ResourceLocation

object Textures {
    /**
     * The game's texture for anything it cannot find.
     */
    val missing = ResourceLocation("minecraft", "missingno")
}
