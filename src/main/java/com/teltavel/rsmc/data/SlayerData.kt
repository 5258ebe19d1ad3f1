package com.teltavel.rsmc.data

import com.teltavel.rsmc.skill.slayer.SlayerMonster
import com.teltavel.rsmc.skill.slayer.SlayerMonsters
import net.minecraft.world.entity.LivingEntity

/**
 * The entity's slayer task: [remaining] more kills of [monster].
 */
class SlayerData {
    var monster: SlayerMonster? = null
    var remaining = 0

    /** A kill of the task's monster counts down the task, which ends at the last kill. */
    fun onEntitySlain(attacker: LivingEntity, victim: LivingEntity) {
        val monster = monster ?: return
        if (SlayerMonsters[victim.type] !== monster) return
        if (--remaining <= 0) this.monster = null
    }
}
