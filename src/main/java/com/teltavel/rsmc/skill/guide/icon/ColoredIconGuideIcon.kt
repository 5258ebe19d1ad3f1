/*
 * Draws a guide icon as a texture tinted by a packed RGB int, and reads both values from data.
 */
package com.teltavel.rsmc.skill.guide.icon

import com.teltavel.rsmc.codec.recordCodec
import com.mojang.blaze3d.systems.RenderSystem
import com.mojang.blaze3d.vertex.PoseStack
import com.mojang.serialization.Codec
import net.minecraft.client.gui.GuiComponent
import net.minecraft.resources.ResourceLocation

/** Draws the 16x16 [texture] tinted with the RGB [color]. */
class ColoredIconGuideIcon(val texture: ResourceLocation, val color: Int) : GuideIcon {
    override fun render(poses: PoseStack, x: Int, y: Int) {
        RenderSystem.setShaderTexture(0, texture)
        // Each byte becomes a 0..1 channel: 0xFF8000 gives red 1, green 128/255 (about 0.5) and
        // blue 0. The top byte is ignored and alpha is always 1.
        RenderSystem.setShaderColor((color shr 16 and 255) / 255f, (color shr 8 and 255) / 255f, (color and 255) / 255f, 1f)
        GuiComponent.blit(poses, x, y, 0f, 0f, 16, 16, 16, 16)
        // Resetting to white keeps the tint off whatever is drawn next.
        RenderSystem.setShaderColor(1f, 1f, 1f, 1f)
    }

    companion object {
        val CODEC: Codec<ColoredIconGuideIcon> = recordCodec { i ->
            i.group(
                ResourceLocation.CODEC.fieldOf("texture").forGetter(ColoredIconGuideIcon::texture),
                Codec.INT.fieldOf("color").forGetter(ColoredIconGuideIcon::color),
            ).apply(i, ::ColoredIconGuideIcon)
        }
    }
}
