/*
 * Bundles plugin properties with registry access for builtin loading blocks.
 */
package com.teltavel.rsmc.plugins.api.data

import net.minecraft.core.RegistryAccess

data class PluginLoadingContext(
    val properties: Map<String, Any>,
    val registryAccess: RegistryAccess
)
