// Stand-in of the game (Minecraft/Forge/Mojang library) for building and running the mod outside it.
package net.minecraftforge.registries

import net.minecraft.resources.ResourceLocation

interface IForgeRegistryEntry<V> {
    var registryName: ResourceLocation?
}
