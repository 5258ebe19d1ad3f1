// Stand-in of the game (Minecraft/Forge/Mojang library) for building and running the mod outside it.
package com.mojang.blaze3d.systems

import net.minecraft.resources.ResourceLocation

object RenderSystem {
    @JvmStatic
    fun setShaderTexture(unit: Int, texture: ResourceLocation) {}

    @JvmStatic
    fun setShaderColor(red: Float, green: Float, blue: Float, alpha: Float) {}
}
