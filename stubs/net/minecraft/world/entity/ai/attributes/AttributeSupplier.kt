// Stand-in of the game (Minecraft/Forge/Mojang library) for building and running the mod outside it.
package net.minecraft.world.entity.ai.attributes

class AttributeSupplier private constructor() {
    class Builder {
        fun build() = AttributeSupplier()
    }
}
