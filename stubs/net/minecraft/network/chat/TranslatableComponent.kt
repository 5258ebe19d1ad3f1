// Stand-in of the game (Minecraft/Forge/Mojang library) for building and running the mod outside it.
package net.minecraft.network.chat

class TranslatableComponent(val key: String, vararg val args: Any) : BaseComponent() {
    override val contents get() = key

    override fun equals(other: Any?) =
        super.equals(other) && key == (other as TranslatableComponent).key && args.contentEquals(other.args)
    override fun hashCode() = 31 * super.hashCode() + key.hashCode()
    override fun toString() = "TranslatableComponent{key='$key', args=${args.contentToString()}, siblings=$siblings, style=$style}"
}
