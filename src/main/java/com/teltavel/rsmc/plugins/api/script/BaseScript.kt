/*
 * Converts script references in plugin data to script objects and back. Decoding reads the id and
 * properties, picks a codec by the id (a builtin class's map codec, or one that evaluates a
 * JavaScript file through the plugins' object provider) and parses the properties with it.
 * Encoding reverses this, using the script's name as the id. A builtin's map codec comes from its
 * MapCodecProvider companion, else a companion CODEC property, else a unit codec.
 */
package com.teltavel.rsmc.plugins.api.script

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.teltavel.rsmc.codec.MapCodecProvider
import com.teltavel.rsmc.codec.recordCodec
import com.teltavel.rsmc.getOrNull
import com.teltavel.rsmc.plugins.RSMCPlugins
import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.api.getAsObjectOrNull
import com.teltavel.rsmc.plugins.api.json.JSON_CODEC
import com.teltavel.rsmc.plugins.api.script.jsr.JSRObjectProvider
import com.teltavel.rsmc.scripts.getScriptType
import com.mojang.serialization.Codec
import com.mojang.serialization.DataResult
import com.mojang.serialization.JsonOps
import com.mojang.serialization.MapCodec
import kotlin.reflect.KClass
import kotlin.reflect.full.companionObject
import kotlin.reflect.full.companionObjectInstance
import kotlin.reflect.full.declaredMemberProperties
import kotlin.reflect.full.isSubclassOf
import kotlin.reflect.full.primaryConstructor

/**
 * A script, referred to in plugin data as `{"script": id, "properties": {...}}`. The id
 * `builtin/<script type>/<simple name>` names a builtin class listed in RSMCPlugins, read from the
 * properties by its map codec; any other id is the path of a JavaScript file.
 */
interface BaseScript {
    companion object {
        inline fun <reified T : BaseScript> codec(): Codec<T> = codec(T::class)

        /**
         * The requested type narrows the builtin search, so a builtin id whose class is not a
         * subclass of type fails like an unknown id.
         */
        @Suppress("UNCHECKED_CAST")
        fun <T : BaseScript> codec(type: KClass<T>): Codec<T> = recordCodec<Pair<String, JsonElement>> {
            it.group(
                Codec.STRING.fieldOf("script").forGetter(Pair<String, JsonElement>::first),
                JSON_CODEC.optionalFieldOf("properties", JsonObject()).forGetter(Pair<String, JsonElement>::second),
            ).apply(it, ::Pair)
        }.flatXmap({ (id, properties) ->
            val codec = if (id.startsWith("builtin/")) {
                // Classes match on builtinName alone, so of two builtins with the same script type
                // and simple name, find returns the one listed first.
                RSMCPlugins.builtinScripts
                    .find { it.isSubclassOf(type) && it.builtinName == id }
                    ?.mapCodec?.codec() ?: return@flatXmap DataResult.error("Unknown script $id")
            } else {
                getWrappedCodec(id, type)
            }
            codec.parse(JsonOps.INSTANCE, properties).map { script -> script as T }
        }, { script ->
            val codec = if (script is WrappedScript) getWrappedCodec(script.name, type) else script::class.mapCodec.codec()
            (codec as Codec<T>).encodeStart(JsonOps.INSTANCE, script).map { script.name to it }
        })
    }
}

/**
 * A script backed by an external script file.
 */
interface WrappedScript {
    val script: InvocableScript?
}

/**
 * A class Foo whose script type is X gets "builtin/X/Foo"; the !! throws for a class without a
 * simple name, such as an anonymous one.
 */
internal val KClass<out BaseScript>.builtinName: String
    get() = "builtin/${getScriptType()}/${simpleName!!}"

private val BaseScript.builtinName: String
    get() = this::class.builtinName

// Codec exposed by a companion object implementing MapCodecProvider
@Suppress("UNCHECKED_CAST")
private fun <T : BaseScript> KClass<out T>.getMapCodecFromProvider(): MapCodec<T>? {
    val companionObjectInstance = this.companionObjectInstance
    return (companionObjectInstance as? MapCodecProvider<*>)?.CODEC as MapCodec<T>?
}

// Codec read reflectively from a companion property named CODEC
@Suppress("UNCHECKED_CAST")
private fun <T : BaseScript> KClass<out T>.getMapCodecFromReflect(): MapCodec<T>? {
    val companionObject = this.companionObject ?: return null

    val codecProperty = companionObject.declaredMemberProperties.find {
        it.name == "CODEC"
    } ?: return null

    val companionInstance = this.companionObjectInstance ?: return null

    // Null when CODEC holds something other than a MapCodec, so mapCodec falls through to the unit
    // codec.
    return codecProperty.getter.call(companionInstance) as? MapCodec<T>
}

// Codec that always yields the object instance or a fresh instance from the primary constructor
private fun <T : BaseScript> KClass<out T>.getMapCodecFromUnit(): MapCodec<T> {
    // The supplier runs at each decode, so a non-object class gets a fresh instance every time; a
    // constructor with required parameters makes call() throw.
    return MapCodec.unit({
        this.objectInstance ?: this.primaryConstructor?.call()
            ?: throw IllegalStateException("unable to find codec for $this")
    })
}

val <T : BaseScript> KClass<out T>.mapCodec: MapCodec<T>
    get() = getMapCodecFromProvider() ?:
        getMapCodecFromReflect() ?:
        getMapCodecFromUnit()

val <T : BaseScript> T.name: String
    get() {
        return if(this is WrappedScript) {
            // A wrapped script with no script takes its class's builtin id, so it is written back
            // under that id.
            this.script?.name ?: this.builtinName
        } else {
            this.builtinName
        }
    }

inline fun <reified T : BaseScript> T.getProperties(): JsonObject? {
    val result = BaseScript.codec<T>()
        .encodeStart(JsonOps.INSTANCE, this)
        .result()

    // Null when encoding fails or the properties are not a JSON object; a wrapped script yields
    // the properties it was loaded with.
    return result.getOrNull()?.getAsObjectOrNull()?.get("properties")?.getAsObjectOrNull()
}

private fun getJsProvider(): JSRObjectProvider = RSMCPlugins.externalObjectProvider

private fun getManager(): PluginManager = RSMCPlugins.pluginManager

@Suppress("UNCHECKED_CAST")
internal fun <B : BaseScript> getWrappedCodec(path: String, target: KClass<out B>): Codec<out B> {
    // Encoding writes back the loaded properties, or an empty object when the value has no backing
    // script.
    return JSON_CODEC.xmap ({ json ->
        val props = getManager().gson.fromJson(json, Map::class.java) as Map<String, Any?>
        // The provider logs a failure and returns null, so the !! turns a script that will not
        // load into an exception thrown from decode rather than a DataResult error.
        getJsProvider().get<B>(path, props, target)!!
    }) {
        (it as? WrappedScript)?.script?.properties?.let{ props ->
            getManager().gson.toJsonTree(props)
        } ?: JsonObject()
    }
}
