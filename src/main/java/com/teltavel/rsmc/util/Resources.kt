/*
 * Helpers build and take apart ResourceLocations and create deferred registers and resource keys.
 * rl defaults to the "minecraft" namespace, while rsmcRL and both deferred overloads fix the
 * namespace to "rsmc".
 */
package com.teltavel.rsmc.util

import net.minecraft.core.Registry
import net.minecraft.resources.ResourceKey
import net.minecraft.resources.ResourceLocation
import net.minecraftforge.registries.DeferredRegister
import net.minecraftforge.registries.IForgeRegistry
import net.minecraftforge.registries.IForgeRegistryEntry

fun rsmcRL(path: String): ResourceLocation {
    return rl(path, "rsmc")
}

fun rl(path: String, namespace: String = "minecraft"): ResourceLocation = ResourceLocation(namespace, path)

/**
 * Keeps the namespace and rewrites only the path; a transform that prefixes "item/" turns
 * rsmc:sword into rsmc:item/sword.
 */
fun ResourceLocation.withPath(transform: (String) -> String) = ResourceLocation(m_135827_(), transform(m_135815_()))

fun String.toRl() = ResourceLocation(this)

fun String.toRlOrNull() = ResourceLocation.m_135820_(this)

/**
 * Enables val (namespace, path) = location, the same order in which withPath passes these two
 * values to the constructor.
 */
operator fun ResourceLocation.component1() = this.m_135827_()

operator fun ResourceLocation.component2() = this.m_135815_()

fun <T: IForgeRegistryEntry<T>> IForgeRegistry<T>.deferred(): DeferredRegister<T> =
    DeferredRegister.create(this, "rsmc")

fun <T> ResourceKey<out Registry<T>>.deferred(): DeferredRegister<T> =
    DeferredRegister.create(this, "rsmc")

fun <T> ResourceKey<Registry<T>>.resourceKey(rl: ResourceLocation): ResourceKey<T> = ResourceKey.m_135785_(this, rl)
