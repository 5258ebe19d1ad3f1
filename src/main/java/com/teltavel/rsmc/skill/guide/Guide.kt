package com.teltavel.rsmc.skill.guide

import com.teltavel.rsmc.codec.COMPONENT_CODEC
import com.teltavel.rsmc.codec.recordCodec
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.screen.tooltip.Tooltip
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.guide.icon.GuideIcon
import com.mojang.serialization.Codec
import net.minecraft.network.chat.Component
import net.minecraft.world.entity.player.Player

/**
 * An entry of the guide.
 *
 * @param category translation key of the section the entry is listed under.
 * @param notification shown when the entity reaches the requirements.
 * @param action run when the entry is clicked, with the clicking player and this entry.
 */
class Guide(
    val title: Component,
    val icon: GuideIcon,
    val description: Tooltip,
    val requirements: SkillRequirements,
    val category: String,
    val notification: Component,
    val action: ((Player, Guide) -> Unit)? = null
) : PluginObject {
    companion object {
        /** Every field but the action. */
        val CODEC: Codec<Guide> = recordCodec { i ->
            i.group(
                COMPONENT_CODEC.fieldOf("title").forGetter(Guide::title),
                GuideIcon.CODEC.fieldOf("icon").forGetter(Guide::icon),
                Tooltip.CODEC.fieldOf("description").forGetter(Guide::description),
                SkillRequirements.orEmptyFor(Guide::requirements),
                Codec.STRING.fieldOf("category").forGetter(Guide::category),
                COMPONENT_CODEC.fieldOf("notification").forGetter(Guide::notification),
            ).apply(i) { title, icon, description, requirements, category, notification ->
                Guide(title, icon, description, requirements, category, notification)
            }
        }
    }
}
