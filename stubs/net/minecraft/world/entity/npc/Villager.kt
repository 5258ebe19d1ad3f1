// Stand-in of the game (Minecraft/Forge/Mojang library) for building and running the mod outside it.
package net.minecraft.world.entity.npc

import net.minecraft.core.Registry
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.PathfinderMob
import net.minecraft.world.level.Level
import net.minecraftforge.registries.IForgeRegistryEntry

class Villager(type: EntityType<Villager>, level: Level) : PathfinderMob(type, level)

/**
 * Holds only a name, whereas the game's profession also has a job-site type, the items it collects
 * and a work sound.
 */
class VillagerProfession private constructor(private val name: String) : IForgeRegistryEntry<VillagerProfession> {
    override var registryName: ResourceLocation? = null

    fun m_150028_() = name

    override fun toString() = name

    companion object {
        private fun register(name: String) = Registry.VILLAGER_PROFESSION.register(ResourceLocation(name), VillagerProfession(name))

        @JvmField val f_35585_ = register("none")
        @JvmField val f_35586_ = register("armorer")
        @JvmField val f_35587_ = register("butcher")
        @JvmField val f_35588_ = register("cartographer")
        @JvmField val f_35589_ = register("cleric")
        @JvmField val f_35590_ = register("farmer")
        @JvmField val f_35591_ = register("fisherman")
        @JvmField val f_35592_ = register("fletcher")
        @JvmField val f_35593_ = register("leatherworker")
        @JvmField val f_35594_ = register("librarian")
        @JvmField val f_35595_ = register("mason")
        @JvmField val f_35596_ = register("nitwit")
        @JvmField val f_35597_ = register("shepherd")
        @JvmField val f_35598_ = register("toolsmith")
        @JvmField val f_35599_ = register("weaponsmith")
    }
}
