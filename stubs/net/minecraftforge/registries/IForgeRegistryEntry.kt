// Stand-in of the game (Minecraft/Forge/Mojang library) for building and running the mod outside it.
package net.minecraftforge.registries

import net.minecraft.resources.ResourceLocation

/** An entry that knows the name it is registered under (set by the registry when it is registered). */
interface IForgeRegistryEntry<V> {
    var registryName: ResourceLocation?
}
