package com.teltavel.rsmc.plugins.api

import com.teltavel.rsmc.skill.guide.Guide

/**
 * A value stored in a data manager.
 */
interface PluginObject {
    val guide: Guide?
        get() = null

    /** Called when the value is stored in its manager. */
    fun onAdded() {}

    /** Called when the value is replaced or cleared from its manager. */
    fun onRemoved() {}
}
