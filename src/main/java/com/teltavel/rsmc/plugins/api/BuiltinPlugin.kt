package com.teltavel.rsmc.plugins.api

/**
 * A plugin defined in code: its setup registers builtins on the data managers, once.
 */
interface BuiltinPlugin {
    fun setup()
}
