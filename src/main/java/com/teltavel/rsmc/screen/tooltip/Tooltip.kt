/*
 * Holds a tooltip's lines of text, which are stored in data as a bare list of components.
 */
package com.teltavel.rsmc.screen.tooltip

import com.teltavel.rsmc.codec.COMPONENT_CODEC
import com.mojang.serialization.Codec
import net.minecraft.network.chat.Component

/** Lines of text describing an entry. */
class Tooltip(val lines: List<Component>) {
    companion object {
        /**
         * An empty list decodes to a tooltip with no lines.
         */
        val CODEC: Codec<Tooltip> = COMPONENT_CODEC.listOf().xmap(::Tooltip, Tooltip::lines)

        fun one(line: Component) = Tooltip(listOf(line))

        fun mapped(lines: List<Component>) = Tooltip(lines)
    }
}
