package com.teltavel.rsmc.scripts

import com.teltavel.rsmc.plugins.api.script.BaseScript
import kotlin.reflect.KClass
import kotlin.reflect.full.allSuperclasses
import kotlin.reflect.full.superclasses

/**
 * The script type is the script interface the class implements, that is the one extending
 * BaseScript directly, named without "Script": DropScript gives "drop", ClueScript "clue".
 */
fun KClass<out BaseScript>.getScriptType(): String {
    val type = allSuperclasses.first { BaseScript::class in it.superclasses }
    return type.simpleName!!.removeSuffix("Script").replaceFirstChar { it.lowercase() }
}
