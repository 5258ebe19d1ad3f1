// Stand-in of the game (Minecraft/Forge/Mojang library) for building and running the mod outside it.
package net.minecraft.network.chat

/**
 * Text found by [key] in the language file, with [args] filled in. No language is loaded outside the
 * game, so the text is the key itself, as the game shows it for a missing translation.
 */
class TranslatableComponent(val key: String, vararg val args: Any) : BaseComponent() {
    override val contents get() = key

    override fun equals(other: Any?) =
        super.equals(other) && key == (other as TranslatableComponent).key && args.contentEquals(other.args)
    override fun hashCode() = 31 * super.hashCode() + key.hashCode()
    override fun toString() = "TranslatableComponent{key='$key', args=${args.contentToString()}, siblings=$siblings, style=$style}"
}
