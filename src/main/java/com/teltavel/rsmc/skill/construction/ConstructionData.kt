/*
 * Holds the construction settings for one block: skill requirements, nail count, prefab flag,
 * craft time and a guide category key. Instances come from CODEC or from
 * Constructions.addConstruction. The guide is built lazily from the block registered for this
 * instance, so it can only be read once the instance is held by Constructions.
 */
package com.teltavel.rsmc.skill.construction

import com.teltavel.rsmc.codec.optionalFor
import com.teltavel.rsmc.codec.optionalLegacy
import com.teltavel.rsmc.codec.recordCodec
import com.teltavel.rsmc.getOrNull
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.plugins.getBlock
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.screen.tooltip.Tooltip
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.guide.Guide
import com.teltavel.rsmc.skill.guide.icon.ItemStackGuideIcon
import com.teltavel.rsmc.util.translate
import com.mojang.serialization.Codec

import net.minecraft.util.ExtraCodecs

class ConstructionData(
    val requirements: SkillRequirements,
    val nails: Int,
    val prefab: Boolean,
    val craftTime: Int,
    val category: String
) : PluginObject {
    /**
     * The `!!` calls throw if this instance has no key in Constructions or no block exists under
     * that key.
     */
    override val guide: Guide by lazy {
        val key = Constructions.keyFor(this)!!
        val block = getBlock(key)!!
        val stack = block.stack()
        val title = stack.m_41786_()
        val icon = ItemStackGuideIcon(stack)
        // The description has two lines: the block's name text, then the nail count.
        val description = Tooltip.mapped(
            listOf(
                translate(DESCRIPTION, stack.m_41786_()),
                translate(NAILS, nails)
            )
        )
        Guide(title, icon, description, requirements, category, translate(NOTIFICATION, stack.m_41786_()))
    }

    /**
     * Unlike the guide, this text is built as soon as the instance is created, from the nail count
     * alone.
     */
    val tooltipComponent = translate("tooltip.item.construction.nails", nails)

    companion object {
        private const val DESCRIPTION = "guide.construction.description"
        private const val NOTIFICATION = "guide.construction.notification"
        private const val NAILS = "guide.construction.nails"
        // Default category key when the data gives none; it matches the key that addConstruction
        // builds for the category "misc".
        private const val MISC = "guide.construction.category.misc"

        // Missing fields fall back to 0 nails, prefab false, craft time 10 and the misc category.
        // For example, nailPower 3 with nails 5 gives 3 nails, nails 5 alone gives 5, and neither
        // gives 0.
        val CODEC: Codec<ConstructionData> = recordCodec { instance ->
            instance.group(
                SkillRequirements.orEmptyFor(ConstructionData::requirements),
                optionalLegacy(ExtraCodecs.f_144628_, "nailPower"),
                optionalFor(ExtraCodecs.f_144628_, ConstructionData::nails, 0),
                optionalFor(Codec.BOOL, ConstructionData::prefab, false),
                optionalFor(ExtraCodecs.f_144628_, ConstructionData::craftTime, 10),
                optionalFor(Codec.STRING, ConstructionData::category, MISC),
            ).apply(instance) { requirements, nailPower, nails, prefab, craftTime, category ->
                // the legacy "nailPower" field takes precedence over "nails" when present
                ConstructionData(requirements, nailPower.getOrNull() ?: nails, prefab, craftTime, category)
            }
        }
    }
}
