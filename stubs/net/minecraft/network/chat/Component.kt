// Stand-in of the game (Minecraft/Forge/Mojang library) for building and running the mod outside it.
package net.minecraft.network.chat

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import net.minecraft.ChatFormatting

interface Component {
    val style: Style
    val siblings: List<Component>

    val contents: String

    /**
     * Gives a translatable's key with its args left out, whereas the game looks the key up in the
     * loaded language and fills in the args.
     */
    val string: String get() = contents + siblings.joinToString("") { it.string }

    object Serializer {
        private val STYLE_FLAGS = listOf<Pair<String, (Style) -> Boolean?>>(
            "bold" to Style::bold, "italic" to Style::italic, "underlined" to Style::underlined,
            "strikethrough" to Style::strikethrough, "obfuscated" to Style::obfuscated,
        )

        @JvmStatic
        fun toJsonTree(component: Component): JsonElement = JsonObject().apply {
            when (component) {
                is TextComponent -> addProperty("text", component.text)
                is TranslatableComponent -> {
                    addProperty("translate", component.key)
                    if (component.args.isNotEmpty()) add("with", JsonArray().apply {
                        component.args.forEach {
                            // Numbers and booleans are written as JSON numbers and booleans here,
                            // while the game writes every non-component argument as a string.
                            add(when (it) {
                                is Component -> toJsonTree(it)
                                is Number -> JsonPrimitive(it)
                                is Boolean -> JsonPrimitive(it)
                                else -> JsonPrimitive(it.toString())
                            })
                        }
                    })
                }
                else -> throw IllegalArgumentException("Don't know how to serialize $component as a Component")
            }
            component.style.color?.let { addProperty("color", it.name.lowercase()) }
            STYLE_FLAGS.forEach { (name, flag) -> flag(component.style)?.let { addProperty(name, it) } }
            if (component.siblings.isNotEmpty()) add("extra", JsonArray().apply { component.siblings.forEach { add(toJsonTree(it)) } })
        }

        @JvmStatic
        fun fromJson(json: JsonElement): MutableComponent? = when {
            json is JsonNull -> null
            json is JsonPrimitive -> TextComponent(json.asString)
            json is JsonArray -> json.map { fromJson(it)!! }.reduceOrNull { first, next -> first.m_7220_(next) }
            json !is JsonObject -> throw JsonParseException("Don't know how to turn $json into a Component")
            else -> {
                // Only text and translate are read here, while the game also reads score,
                // selector, keybind and nbt components.
                val component = when {
                    json.has("text") -> TextComponent(json["text"].asString)
                    json.has("translate") -> TranslatableComponent(
                        json["translate"].asString,
                        *(json["with"]?.asJsonArray?.map { if (it is JsonPrimitive) it.asString else fromJson(it)!! }
                            ?: emptyList()).toTypedArray(),
                    )
                    else -> throw JsonParseException("Don't know how to turn $json into a Component")
                }
                val color = json["color"]?.asString?.let { name ->
                    ChatFormatting.values().firstOrNull { it.isColor && it.name.lowercase() == name }
                        ?: throw JsonParseException("Unknown color $name")
                }
                val flags = STYLE_FLAGS.map { json[it.first]?.asBoolean }
                component.m_6270_(Style(color, flags[0], flags[1], flags[2], flags[3], flags[4]))
                json["extra"]?.asJsonArray?.forEach { component.m_7220_(fromJson(it)!!) }
                component
            }
        }
    }
}
