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

fun main(args: Array<String>) {
    System.setProperty("log4j.provider", "org.apache.logging.log4j.simple.internal.SimpleProvider")
    System.setProperty("org.apache.logging.log4j.simplelog.level", "INFO")
    val modClass = Class.forName(args.getOrElse(0) { "com.teltavel.rsmc.RSMC" })
    val modid = modClass.getAnnotation(Mod::class.java)?.value ?: error("${modClass.name} has no @Mod")
    val modBus = FMLJavaModLoadingContext.get().modEventBus
    modClass.getDeclaredConstructor().newInstance()

    val first = listOf("block", "item")
    val registries = DeferredRegister.targets.sortedWith(compareBy(
        { first.indexOf(it.key().m_135782_().path).let { i -> if (i < 0) first.size else i } },
        { it.key().m_135782_().toString() }
    ))
    registries.forEach { modBus.post(RegistryEvent.Register(it)) }
    val attributes = modBus.post(EntityAttributeCreationEvent()).attributes
    modBus.post(FMLCommonSetupEvent())
    MinecraftForge.EVENT_BUS.post(ServerStartingEvent(MinecraftServer()))

    // Only the biomes listed here get a BiomeLoadingEvent, unlike Forge, which fires one for every
    // biome it loads.
    val biomes = mapOf(
        BiomeCategory.ICY to listOf(Biomes.SNOWY_PLAINS),
        BiomeCategory.PLAINS to listOf(Biomes.f_48202_, Biomes.f_48176_),
        BiomeCategory.FOREST to listOf(Biomes.f_48205_, Biomes.f_48149_, Biomes.f_48151_, Biomes.f_48179_, Biomes.f_186762_),
        BiomeCategory.JUNGLE to listOf(Biomes.f_48222_, Biomes.f_186769_),
        BiomeCategory.DESERT to listOf(Biomes.f_48203_),
        BiomeCategory.BEACH to listOf(Biomes.f_48217_),
        BiomeCategory.SWAMP to listOf(Biomes.f_48207_),
        BiomeCategory.TAIGA to listOf(Biomes.f_48206_, Biomes.f_48152_, Biomes.f_186763_, Biomes.f_186764_),
        BiomeCategory.SAVANNA to listOf(Biomes.f_48157_, Biomes.f_48158_),
        BiomeCategory.MESA to listOf(Biomes.f_48159_),
        BiomeCategory.UNDERGROUND to listOf(Biomes.f_151784_),
        BiomeCategory.NETHER to listOf(Biomes.f_48209_, Biomes.f_48175_, Biomes.f_48200_, Biomes.f_48199_),
        BiomeCategory.THEEND to listOf(Biomes.f_48164_, Biomes.f_48163_, Biomes.f_48165_)
    ).flatMap { (category, keys) -> keys.map { it to category } }
    var features = 0
    var spawns = 0
    for ((biome, category) in biomes) {
        // Each event starts with empty builders, so the totals count only what listeners add,
        // while Forge fills the builders from the biome's own settings.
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
