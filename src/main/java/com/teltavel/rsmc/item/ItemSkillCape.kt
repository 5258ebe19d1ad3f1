package com.teltavel.rsmc.item

import com.teltavel.rsmc.skill.Skill
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.util.translate
import net.minecraft.network.chat.Component
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack

/**
 * The cape of a skill's master: one item for every skill, which its stacks name in their tag.
 */
class ItemSkillCape(props: Item.Properties) : Item(props), DetailsKeyItem {
    fun getItem(skill: Skill): ItemStack = stack().apply { orCreateTag.putString(SKILL, skill.name) }

    /** A trimmed cape's details get the ".trimmed" key. */
    override fun getDetailsKey(stack: ItemStack) =
        "$registryName.${stack.tag?.getString(SKILL)}" + if (stack.tag?.getBoolean(TRIMMED) == true) ".trimmed" else ""

    override fun m_7626_(stack: ItemStack): Component = translate(descriptionId, translate("skill.${stack.tag?.getString(SKILL)}"))

    companion object {
        const val SKILL = "skill"
        const val TRIMMED = "trimmed"
        const val VALUE = 99_000
    }
}

/**
 * The skill of a skill cape stack, or null for any other stack.
 */
fun getSkill(stack: ItemStack): Skill? =
    if (stack.item is ItemSkillCape) stack.tag?.getString(ItemSkillCape.SKILL)?.let { Skills[it] } else null

/**
 * The price of the stack in coins; only skill capes are sold.
 */
fun ItemStack.getValue(): Int = if (item is ItemSkillCape) ItemSkillCape.VALUE * count else 0
