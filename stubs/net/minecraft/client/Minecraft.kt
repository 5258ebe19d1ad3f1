// Stand-in of the game (Minecraft/Forge/Mojang library) for building and running the mod outside it.
package net.minecraft.client

import net.minecraft.world.item.ItemStack

class Minecraft private constructor() {
    val itemRenderer = ItemRenderer()

    class ItemRenderer {
        fun renderGuiItem(stack: ItemStack, x: Int, y: Int) {}
    }

    companion object {
        private val INSTANCE = Minecraft()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
