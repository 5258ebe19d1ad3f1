package com.teltavel.rsmc.plugins.api.script

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.teltavel.rsmc.codec.recordCodec
import com.teltavel.rsmc.plugins.RSMCPlugins
import com.teltavel.rsmc.plugins.api.json.JSON_CODEC
import com.mojang.serialization.Codec
import com.mojang.serialization.DataResult
import com.mojang.serialization.JsonOps
import kotlin.reflect.KClass
import kotlin.reflect.full.isSubclassOf

/**
 * A script, referred to in plugin data as `{"script": id, "properties": {...}}`. The id
 * `builtin/<script type>/<simple name>` names a builtin class listed in RSMCPlugins, read from the
 * properties by its map codec; any other id is the path of a JavaScript file.
 */
interface BaseScript {
    companion object {
        inline fun <reified T : BaseScript> codec(): Codec<T> = codec(T::class)

        @Suppress("UNCHECKED_CAST")
        fun <T : BaseScript> codec(type: KClass<T>): Codec<T> = recordCodec<Pair<String, JsonElement>> {
            it.group(
                Codec.STRING.fieldOf("script").forGetter(Pair<String, JsonElement>::first),
                JSON_CODEC.optionalFieldOf("properties", JsonObject()).forGetter(Pair<String, JsonElement>::second),
            ).apply(it, ::Pair)
        }.flatXmap({ (id, properties) ->
            val codec = if (id.startsWith("builtin/")) {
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
