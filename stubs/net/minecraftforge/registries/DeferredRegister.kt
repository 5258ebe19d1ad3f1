// Stand-in of the game (Minecraft/Forge/Mojang library) for building and running the mod outside it.
package net.minecraftforge.registries

import net.minecraft.core.Registry
import net.minecraft.core.RegistryAccess
import net.minecraft.resources.ResourceKey
import net.minecraft.resources.ResourceLocation
import net.minecraftforge.event.RegistryEvent
import net.minecraftforge.eventbus.api.IEventBus

class DeferredRegister<T> private constructor(private val registry: Registry<T>, private val modid: String) {
    private val entries = LinkedHashMap<ResourceLocation, () -> T>()
    private var registered = false

    fun <I : T> register(name: String, supplier: () -> I): RegistryObject<I> {
        check(!registered) { "$modid:$name comes after ${registry.key().m_135782_()} was registered" }
        val id = ResourceLocation(modid, name)
        entries[id] = supplier
        @Suppress("UNCHECKED_CAST")
        return RegistryObject(id, registry as Registry<I>)
    }

    fun register(bus: IEventBus) {
        // Only registries added here get a Register event from the launcher, unlike Forge, which
        // fires one for every registry.
        targets.add(registry)
        bus.addListener(RegistryEvent.Register::class.java) { event ->
            if (event.registry === registry) {
                registered = true
                entries.forEach { (id, supplier) -> registry.register(id, supplier()) }
            }
        }
    }

    companion object {
        internal val targets = LinkedHashSet<Registry<*>>()

        @JvmStatic
        fun <T> create(registry: IForgeRegistry<T>, modid: String) = DeferredRegister((registry as ForgeRegistry<T>).registry, modid)

        @JvmStatic
        fun <T> create(key: ResourceKey<out Registry<T>>, modid: String) = DeferredRegister(RegistryAccess.builtin().registryOrThrow(key), modid)
    }
}
