/*
 * Loads ConstructionData for items from data under the "construction" path using
 * ConstructionData.CODEC, and lists Skills as a dependency. It also offers a Block extension that
 * builds and stores such data from plain values, keyed by the block's m_5456_ result.
 */
package com.teltavel.rsmc.skill.construction

import com.teltavel.rsmc.plugins.api.data.ItemDataManager
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills

import net.minecraft.world.level.block.Block

object Constructions : ItemDataManager<ConstructionData>(
    ConstructionData.CODEC,
    listOf("construction")
) {
    override val dependencies = listOf(Skills)

    /**
     * The short category is prefixed, so "walls" is stored as "guide.construction.category.walls".
     * The nailPower argument becomes the nails value.
     */
    fun Block.addConstruction(
        level: Int,
        xp: Double,
        category: String,
        nailPower: Int,
        prefab: Boolean,
        craftTime: Int = 10,
    ) {
        set(
            m_5456_(),
            ConstructionData(
                SkillRequirements { construction(level, xp) },
                nailPower,
                prefab,
                craftTime,
                "guide.construction.category.$category"
            )
        )
    }
}
