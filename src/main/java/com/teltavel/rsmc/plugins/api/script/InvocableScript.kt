package com.teltavel.rsmc.plugins.api.script

import javax.script.Invocable
import javax.script.ScriptEngine

/**
 * An evaluated script file.
 *
 * @param name the path of the file.
 * @param properties the properties it was loaded with, also given to it as `properties`.
 */
class InvocableScript(val name: String, val properties: Map<String, Any?>, internal val engine: ScriptEngine)

/**
 * Calls the script's [function] with the arguments in order; each is also set under its name. Gives
 * null when the function is missing or returns nothing.
 */
fun InvocableScript.invokeWithList(function: String, args: () -> List<Pair<String, Any>>): Any? {
    val list = args()
    list.forEach { (name, value) -> engine.put(name, value) }
    return try {
        (engine as Invocable).invokeFunction(function, *list.map { it.second }.toTypedArray())
    } catch (e: NoSuchMethodException) {
        null
    }
}

/** The script's number as a Float; null for any other result. */
fun Any.getPolyFloat(): Float? = (this as? Number)?.toFloat()

fun Any.getPolyBoolean(): Boolean? = this as? Boolean
