// Stand-in of the game (Minecraft/Forge/Mojang library) for building and running the mod outside it.
package net.minecraft.network.chat

import net.minecraft.ChatFormatting
import java.util.function.UnaryOperator

/**
 * Each styling helper here funnels into m_6270_, which BaseComponent implements by overwriting its
 * style and returning itself, while m_7220_ appends siblings in place.
 */
interface MutableComponent : Component {
    fun m_6270_(style: Style): MutableComponent

    fun m_7220_(sibling: Component): MutableComponent

    fun m_130946_(text: String) = m_7220_(TextComponent(text))

    fun m_130938_(operator: UnaryOperator<Style>) = m_6270_(operator.apply(style))

    fun m_130948_(style: Style) = m_6270_(style.applyTo(this.style))

    fun m_130944_(vararg formats: ChatFormatting) = m_6270_(style.applyFormats(*formats))

    fun m_130940_(format: ChatFormatting) = m_6270_(style.applyFormat(format))
}

abstract class BaseComponent : MutableComponent {
    override var style: Style = Style.EMPTY
    override val siblings = ArrayList<Component>()

    override fun m_6270_(style: Style) = apply { this.style = style }

    override fun m_7220_(sibling: Component) = apply { siblings += sibling }

    override fun equals(other: Any?) =
        other is BaseComponent && other.javaClass == javaClass && style == other.style && siblings == other.siblings

    override fun hashCode() = 31 * style.hashCode() + siblings.hashCode()
}
