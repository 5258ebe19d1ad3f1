// Stand-in of the game (Minecraft/Forge/Mojang library) for building and running the mod outside it.
package net.minecraftforge.registries

import net.minecraft.core.Holder
import net.minecraft.core.Registry
import net.minecraft.resources.ResourceKey
import net.minecraft.resources.ResourceLocation
import java.util.Optional
import java.util.function.Supplier

class RegistryObject<T>(val id: ResourceLocation, private val registry: Registry<T>) : Supplier<T> {
    override fun get(): T = registry.get(id) ?: throw NullPointerException("Registry Object not present: $id")

    val holder: Optional<Holder<T>>
        get() = registry.getHolder(ResourceKey.m_135785_(registry.key(), id))
}
