/*
 * Uses an item stack as a guide icon, drawn by the client's item renderer.
 */
package com.teltavel.rsmc.skill.guide.icon

import com.mojang.blaze3d.vertex.PoseStack
import com.mojang.serialization.Codec
import net.minecraft.client.Minecraft
import net.minecraft.world.item.ItemStack

/** Draws [stack] as the icon. */
class ItemStackGuideIcon(val stack: ItemStack) : GuideIcon {
    override fun render(poses: PoseStack, x: Int, y: Int) {
        Minecraft.getInstance().itemRenderer.renderGuiItem(stack, x, y)
    }

    companion object {
        /**
         * The data is just the item stack's own encoding, with no field of its own.
         */
        val CODEC: Codec<ItemStackGuideIcon> = ItemStack.CODEC.xmap(::ItemStackGuideIcon, ItemStackGuideIcon::stack)
    }
}
