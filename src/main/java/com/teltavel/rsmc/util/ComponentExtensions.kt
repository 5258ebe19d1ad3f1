/*
 * Helpers for building chat text: translate and text construct translatable and literal
 * components, and the Component extensions append text or apply styles and formatting. Each
 * extension casts its receiver to MutableComponent and returns what the forwarded MutableComponent
 * call returns, so calls can be chained.
 */
package com.teltavel.rsmc.util

import net.minecraft.ChatFormatting
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.MutableComponent
import net.minecraft.network.chat.Style
import net.minecraft.network.chat.TextComponent
import net.minecraft.network.chat.TranslatableComponent
import java.util.function.UnaryOperator

fun translate(key: String): TranslatableComponent {
    return TranslatableComponent(key)
}

/**
 * The with values are spread into the constructor as its format arguments.
 */
fun translate(key: String, vararg with: Any): TranslatableComponent {
    return TranslatableComponent(key, *with)
}

fun text(text: String = ""): TextComponent {
    return TextComponent(text)
}

/**
 * Every extension below requires the receiver to be a MutableComponent; otherwise this cast throws
 * ClassCastException.
 */
private fun Component.getMutable(): MutableComponent {
    return this as MutableComponent
}

fun Component.setStyle(style: Style): MutableComponent {
    return getMutable().m_6270_(style)
}

fun Component.append(component: Component): MutableComponent {
    return getMutable().m_7220_(component)
}

fun Component.append(value: String): MutableComponent {
    return getMutable().m_130946_(value)
}

fun Component.withStyle(operator: UnaryOperator<Style>): MutableComponent {
    return getMutable().m_130938_(operator)
}

fun Component.withStyle(style: Style): MutableComponent {
    return getMutable().m_130948_(style)
}

fun Component.withStyle(vararg formats: ChatFormatting): MutableComponent {
    return getMutable().m_130944_(*formats)
}

fun Component.withStyle(format: ChatFormatting): MutableComponent {
    return getMutable().m_130940_(format)
}
