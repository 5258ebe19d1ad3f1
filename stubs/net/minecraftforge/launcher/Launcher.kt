// Stand-in of the game (Minecraft/Forge/Mojang library) for building and running the mod outside it.
package net.minecraftforge.launcher

import net.minecraft.server.MinecraftServer
import net.minecraft.world.level.biome.Biome.BiomeCategory
import net.minecraft.world.level.biome.Biomes
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.common.world.BiomeGenerationSettingsBuilder
import net.minecraftforge.common.world.MobSpawnSettingsBuilder
import net.minecraftforge.event.RegistryEvent
import net.minecraftforge.event.entity.EntityAttributeCreationEvent
import net.minecraftforge.event.server.ServerStartingEvent
import net.minecraftforge.event.world.BiomeLoadingEvent
import net.minecraftforge.fml.common.Mod
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext
import net.minecraftforge.registries.DeferredRegister

/**
 * Starts a mod as the game's loader would, without the game: constructs the @Mod class named by
 * args[0], fills the registries, runs the common setup and the server start, loads the vanilla biomes
 * the mod names, and prints what the mod registered.
 */
fun main(args: Array<String>) {
    // The game's logging backend is not here: the log4j API's own simple logger prints the mod's log.
    System.setProperty("log4j.provider", "org.apache.logging.log4j.simple.internal.SimpleProvider")
    System.setProperty("org.apache.logging.log4j.simplelog.level", "INFO")
    val modClass = Class.forName(args.getOrElse(0) { "com.teltavel.rsmc.RSMC" })
    val modid = modClass.getAnnotation(Mod::class.java)?.value ?: error("${modClass.name} has no @Mod")
    val modBus = FMLJavaModLoadingContext.get().modEventBus
    modClass.getDeclaredConstructor().newInstance()

    // Blocks first, then items, then the other registries by name.
    val first = listOf("block", "item")
    val registries = DeferredRegister.targets.sortedWith(compareBy(
        { first.indexOf(it.key().m_135782_().path).let { i -> if (i < 0) first.size else i } },
        { it.key().m_135782_().toString() }
    ))
    registries.forEach { modBus.post(RegistryEvent.Register(it)) }
    val attributes = modBus.post(EntityAttributeCreationEvent()).attributes
    modBus.post(FMLCommonSetupEvent())
    MinecraftForge.EVENT_BUS.post(ServerStartingEvent(MinecraftServer()))

    val biomes = listOf(
        Biomes.f_48202_ to BiomeCategory.PLAINS, Biomes.f_48176_ to BiomeCategory.PLAINS,
        Biomes.f_48205_ to BiomeCategory.FOREST, Biomes.f_48149_ to BiomeCategory.FOREST,
        Biomes.f_48151_ to BiomeCategory.FOREST, Biomes.f_48179_ to BiomeCategory.FOREST,
        Biomes.f_186762_ to BiomeCategory.FOREST, Biomes.f_48222_ to BiomeCategory.JUNGLE,
        Biomes.f_186769_ to BiomeCategory.JUNGLE, Biomes.f_48203_ to BiomeCategory.DESERT,
        Biomes.f_48217_ to BiomeCategory.BEACH, Biomes.f_48207_ to BiomeCategory.SWAMP,
        Biomes.f_48206_ to BiomeCategory.TAIGA, Biomes.f_48152_ to BiomeCategory.TAIGA,
        Biomes.f_186763_ to BiomeCategory.TAIGA, Biomes.f_186764_ to BiomeCategory.TAIGA,
        Biomes.f_48157_ to BiomeCategory.SAVANNA, Biomes.f_48158_ to BiomeCategory.SAVANNA,
        Biomes.f_48159_ to BiomeCategory.MESA, Biomes.f_151784_ to BiomeCategory.UNDERGROUND,
        Biomes.f_48209_ to BiomeCategory.NETHER, Biomes.f_48175_ to BiomeCategory.NETHER,
        Biomes.f_48200_ to BiomeCategory.NETHER, Biomes.f_48199_ to BiomeCategory.NETHER,
        Biomes.f_48164_ to BiomeCategory.THEEND, Biomes.f_48163_ to BiomeCategory.THEEND,
        Biomes.f_48165_ to BiomeCategory.THEEND
    )
    var features = 0
    var spawns = 0
    for ((biome, category) in biomes) {
        val event = BiomeLoadingEvent(biome.m_135782_(), category, BiomeGenerationSettingsBuilder(), MobSpawnSettingsBuilder())
        MinecraftForge.EVENT_BUS.post(event)
        features += event.generation.features.values.sumOf { it.size }
        spawns += event.spawns.spawners.values.sumOf { it.size }
    }
    println("$modid: ${biomes.size} biomes loaded with $features features and $spawns spawns added")
    println("$modid: attributes for ${attributes.size} entity types")
    registries.forEach { registry ->
        println("$modid: ${registry.keySet().count { it.m_135827_() == modid }} in ${registry.key().m_135782_()}")
    }
}
