/*
 * Builds a guide entry for one equipment detail when invoked, or returns null when the detail has
 * no category or no item can be found for it. The item is found by looking up the detail's
 * registry key and passing it to getItem, and the stack made from that item supplies the title,
 * icon and the text of the description and notification.
 */
package com.teltavel.rsmc.skill.combat.equipment.detail

import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.plugins.getItem
import com.teltavel.rsmc.screen.tooltip.Tooltip
import com.teltavel.rsmc.skill.guide.Guide
import com.teltavel.rsmc.skill.guide.icon.ItemStackGuideIcon
import com.teltavel.rsmc.util.translate

internal class EquipmentDetailGuideProvider(private val detail: EquipmentDetail) : () -> Guide? {
    override fun invoke(): Guide? {
        // A null category ends the call before any item lookup is tried.
        val category = detail.category ?: return null
        // A null from either keyFor or getItem makes the whole guide null.
        val item = EquipmentDetails.keyFor(detail)
            ?.let(::getItem)
            ?: return null
        val stack = item.stack()
        val title = stack.m_41786_()
        val icon = ItemStackGuideIcon(stack)
        val description = Tooltip.one(translate("guide.equipment.description", title))
        return Guide(
            title = title,
            icon = icon,
            description = description,
            requirements = detail.requirements,
            category = category,
            notification = translate("guide.equipment.notification", title)
        )
    }
}
