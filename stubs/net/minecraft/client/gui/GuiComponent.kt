// Stand-in of the game (Minecraft/Forge/Mojang library) for building and running the mod outside it.
package net.minecraft.client.gui

import com.mojang.blaze3d.vertex.PoseStack

open class GuiComponent {
    companion object {
        @JvmStatic
        fun blit(poses: PoseStack, x: Int, y: Int, u: Float, v: Float, width: Int, height: Int, textureWidth: Int, textureHeight: Int) {}
    }
}
