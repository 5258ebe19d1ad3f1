// Stand-in of the game (Minecraft/Forge/Mojang library) for building and running the mod outside it.
package net.minecraft.network.chat

import net.minecraft.ChatFormatting

/**
 * Only a formatting color and five flags are kept, whereas the game's Style also holds RGB colors,
 * click and hover events, insertion and font.
 */
data class Style(
    val color: ChatFormatting? = null,
    val bold: Boolean? = null,
    val italic: Boolean? = null,
    val underlined: Boolean? = null,
    val strikethrough: Boolean? = null,
    val obfuscated: Boolean? = null,
) {
    fun applyFormat(format: ChatFormatting): Style = when (format) {
        ChatFormatting.RESET -> EMPTY
        ChatFormatting.BOLD -> copy(bold = true)
        ChatFormatting.ITALIC -> copy(italic = true)
        ChatFormatting.UNDERLINE -> copy(underlined = true)
        ChatFormatting.STRIKETHROUGH -> copy(strikethrough = true)
        ChatFormatting.OBFUSCATED -> copy(obfuscated = true)
        else -> copy(color = format)
    }

    fun applyFormats(vararg formats: ChatFormatting) = formats.fold(this, Style::applyFormat)

    fun applyTo(parent: Style) = Style(
        color ?: parent.color, bold ?: parent.bold, italic ?: parent.italic, underlined ?: parent.underlined,
        strikethrough ?: parent.strikethrough, obfuscated ?: parent.obfuscated,
    )

    companion object {
        @JvmField
        val EMPTY = Style()
    }
}
