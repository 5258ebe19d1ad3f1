package com.teltavel.rsmc.plugins.api.script.jsr

import com.teltavel.rsmc.LOGGER
import com.teltavel.rsmc.plugins.api.script.InvocableScript
import org.openjdk.nashorn.api.scripting.NashornScriptEngineFactory
import java.nio.file.Path
import kotlin.io.path.reader
import kotlin.reflect.KClass
import kotlin.reflect.full.primaryConstructor

/**
 * Evaluates JavaScript files with Nashorn, each in its own engine.
 *
 * @param directory the folder that script paths are relative to.
 */
class JSRObjectProvider(private val directory: Path) {
    private val factory = NashornScriptEngineFactory()

    /**
     * Evaluates the script at [path] with [properties] and wraps it in [target]'s nested `Wrapped`
     * class; null, logged, when that fails.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> get(path: String, properties: Map<String, Any?>, target: KClass<out T>): T? {
        return try {
            val engine = factory.scriptEngine
            engine.put("properties", properties)
            directory.resolve(path).reader().use { engine.eval(it) }
            val wrapped = target.nestedClasses.first { it.simpleName == "Wrapped" }
            wrapped.primaryConstructor!!.call(InvocableScript(path, properties, engine)) as T
        } catch (e: Exception) {
            LOGGER.error("Unable to load script $path", e)
            null
        }
    }
}
