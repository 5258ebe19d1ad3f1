package com.teltavel.rsmc.skill.guide.icon

import com.teltavel.rsmc.codec.mapCommonTypes
import com.mojang.blaze3d.vertex.PoseStack
import com.mojang.serialization.Codec

/**
 * A icon used when displaying an entry.
 * @see ItemStackGuideIcon
 * @see ColoredIconGuideIcon
 */
fun interface GuideIcon {

    /**
     * Draws the icon at the given position.
     */
    fun render(poses: PoseStack, x: Int, y: Int)

    companion object {

        // Decoding tries the item-stack form first and falls back to the colored-icon form.
        val CODEC: Codec<GuideIcon> = Codec.either(ItemStackGuideIcon.CODEC, ColoredIconGuideIcon.CODEC)
            .mapCommonTypes("icon")

        // Draws nothing, for entries that have no icon.
        val empty: GuideIcon = GuideIcon { _, _, _ -> }

    }

}
