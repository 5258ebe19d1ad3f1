package com.teltavel.rsmc.skill

import com.google.gson.Gson
import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.api.data.DataManager
import net.minecraft.core.RegistryAccess
import java.nio.file.Files
import kotlin.io.path.createDirectories
import kotlin.io.path.writeText

/** Loads [files] (path in one plugin's folder to JSON) and the builtin skills, through the mod's plugin loader. */
fun loadPlugins(vararg managers: DataManager<*>, files: Map<String, String> = emptyMap()) {
    val directory = Files.createTempDirectory("plugins")
    files.forEach { (path, json) -> directory.resolve("test/$path").apply { parent.createDirectories() }.writeText(json) }
    PluginManager(Gson(), listOf(Skills, *managers)).load(directory, RegistryAccess.builtin())
}
