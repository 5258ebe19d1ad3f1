// Stand-in of the game (Minecraft/Forge/Mojang library) for building and running the mod outside it.
package net.minecraft.resources

import net.minecraft.core.Registry

class ResourceKey<T> private constructor(private val registryName: ResourceLocation, private val location: ResourceLocation) {
    fun location() = location

    fun m_135782_() = location

    override fun equals(other: Any?) = other is ResourceKey<*> && registryName == other.registryName && location == other.location
    override fun hashCode() = 31 * registryName.hashCode() + location.hashCode()
    override fun toString() = "ResourceKey[$registryName / $location]"

    companion object {
        private val ROOT = ResourceLocation("minecraft", "root")

        /**
         * Builds a fresh key on each call, whereas the game interns keys so that equal keys share
         * one instance.
         */
        @JvmStatic
        fun <T> m_135785_(registryKey: ResourceKey<out Registry<T>>, location: ResourceLocation) = ResourceKey<T>(registryKey.location, location)

        @JvmStatic
        fun <T> createRegistryKey(location: ResourceLocation) = ResourceKey<Registry<T>>(ROOT, location)
    }
}
