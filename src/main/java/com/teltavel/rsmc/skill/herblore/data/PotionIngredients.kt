/*
 * Holds herblore potion ingredients keyed by item, with Skills as its one declared dependency.
 */
package com.teltavel.rsmc.skill.herblore.data

import com.teltavel.rsmc.plugins.api.data.ItemDataManager
import com.teltavel.rsmc.skill.Skills

/** Herblore ingredients, keyed by item. */
object PotionIngredients : ItemDataManager<PotionIngredient>(PotionIngredient.CODEC) {
    override val dependencies = listOf(Skills)
}
