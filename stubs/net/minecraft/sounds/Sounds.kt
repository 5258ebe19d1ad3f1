// Stand-in of the game (Minecraft/Forge/Mojang library) for building and running the mod outside it.
package net.minecraft.sounds

import net.minecraft.resources.ResourceLocation

class SoundEvent(val location: ResourceLocation)

object SoundEvents {
    @JvmField
    val ITEM_PICKUP = SoundEvent(ResourceLocation("entity.item.pickup"))
}

enum class SoundSource { PLAYERS }
