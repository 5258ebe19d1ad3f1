// Stand-in of the game (Minecraft/Forge/Mojang library) for building and running the mod outside it.
package net.minecraft.network.chat

class TextComponent(val text: String) : BaseComponent() {
    override val contents get() = text

    override fun equals(other: Any?) = super.equals(other) && text == (other as TextComponent).text
    override fun hashCode() = 31 * super.hashCode() + text.hashCode()
    override fun toString() = "TextComponent{text='$text', siblings=$siblings, style=$style}"
}
