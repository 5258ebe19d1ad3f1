/*
 * Describes one herblore potion ingredient, decoded from data through CODEC. Its tooltip lines are
 * built once, when the object is constructed, from its effects and any nonzero potencies. The
 * guide entry is built lazily from the ingredient's item, which is resolved through its key in
 * PotionIngredients. addTooltip appends the prebuilt lines and then the requirement text for a
 * given player.
 */
package com.teltavel.rsmc.skill.herblore.data

import com.teltavel.rsmc.codec.recordCodec
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.plugins.getItem
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.screen.tooltip.Tooltip
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.guide.Guide
import com.teltavel.rsmc.skill.guide.icon.ItemStackGuideIcon
import com.teltavel.rsmc.util.IndexedList
import com.teltavel.rsmc.util.emptyIndexedList
import com.teltavel.rsmc.util.translate
import com.mojang.serialization.Codec
import net.minecraft.network.chat.Component
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.Item
import kotlin.math.abs

class PotionIngredient(
    val type: Type,
    val color: Int,
    val requirements: SkillRequirements = SkillRequirements.empty,
    val staticPotency: Int = 0,
    val dynamicPotency: Double = 0.0,
    val effects: IndexedList<String> = emptyIndexedList(),
) : PluginObject {

    /**
     * Translation keys come from the type's lowercase name, so HERB gives
     * "guide.herblore.herb.category".
     */
    private val category = "guide.herblore.${type.name.lowercase()}.category"
    private val description = "guide.herblore.${type.name.lowercase()}.description"

    /**
     * The item is looked up on every access, and the ingredient must already be registered under a
     * PotionIngredients key; otherwise the non-null assertions throw.
     */
    val item: Item
        get() = getItem(PotionIngredients.keyFor(this)!!)!!

    /**
     * Lines go in this order: effects first, then static potency, then dynamic potency. A potency
     * of zero adds no line.
     */
    private val descriptions: List<Component> = buildList<Component> {
        effects.forEach { effect ->
            add(translate("tooltip.ingredient.effect", effect))
        }

        getNumericString(staticPotency) { abs(it).toString() }?.let { potency ->
            addString("static", potency, this)
        }

        getNumericString(dynamicPotency) { abs(it).toString() }?.let { potency ->
            addString("dynamic", potency, this)
        }
    }

    /**
     * The guide is built on first access, so the item lookup is put off until then.
     */
    override val guide by lazy {
        with (item.stack()) {
            Guide(
                title = this.m_41786_(),
                icon = ItemStackGuideIcon(this),
                description = Tooltip.mapped(listOf(translate(description)) + descriptions),
                requirements = requirements,
                category = category,
                notification = translate(NOTIFICATION, this.m_41786_())
            )
        }
    }

    /**
     * The formatter gets the absolute value and the sign is added here, so -3 becomes "-3" and 0.5
     * becomes "+0.5". Zero returns null.
     */
    private fun <T : Number> getNumericString(value: T, format: (T) -> String): String? {
        if (value.toDouble() == 0.0) return null
        val formatted = format(value)
        val sign = if (value.toDouble() < 0) "-" else "+"
        return "$sign$formatted"
    }

    override fun onAdded() {
        super.onAdded()
    }

    override fun onRemoved() {
        super.onRemoved()
    }

    fun canPlayerAccess(player: Player) = requirements.canAccess(player)

    private fun addString(key: String, literal: String, toolTip: MutableList<Component>) {
        val translation = "tooltip.ingredient.potency.${key}"
        toolTip.add(translate(translation, literal))
    }

    /**
     * This appends to the caller's list and does not clear it first.
     */
    fun addTooltip(player: Player, toolTip: MutableList<Component>) {
        toolTip.addAll(descriptions)
        toolTip.addAll(requirements.getTextComponents(player))
    }

    enum class Type {
        HERB,
        LIQUID,
        INGREDIENT
    }

    companion object {
        private const val NOTIFICATION = "guide.herblore.ingredient.notification"

        /**
         * The type is read case-insensitively through uppercase, and an unknown name makes valueOf
         * throw. Encoding writes the name in lowercase.
         */
        val CODEC: Codec<PotionIngredient> = recordCodec {
            group(
                Codec.STRING.xmap({ Type.valueOf(it.uppercase()) }, { it.name.lowercase() })
                    .fieldOf("type").forGetter { it.type },
                Codec.INT.fieldOf("color").forGetter { it.color },
                SkillRequirements.CODEC.optionalFieldOf("requirements", SkillRequirements.empty)
                    .forGetter { it.requirements },
                Codec.INT.optionalFieldOf("staticPotency", 0).forGetter { it.staticPotency },
                Codec.DOUBLE.optionalFieldOf("dynamicPotency", 0.0).forGetter { it.dynamicPotency },
                IndexedList.codec(Codec.STRING).optionalFieldOf("effects", emptyIndexedList())
                    .forGetter { it.effects },
            ).apply(this, ::PotionIngredient)
        }
    }

}
