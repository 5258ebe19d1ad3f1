// Stand-in of the game (Minecraft/Forge/Mojang library) for building and running the mod outside it.
package net.minecraft.world.entity.ai.attributes

/** The base attributes of an entity type; the mod's entities keep their stats in its own data. */
class AttributeSupplier private constructor() {
    class Builder {
        fun build() = AttributeSupplier()
    }
}
