package com.teltavel.rsmc.droptable

import net.minecraft.world.entity.LivingEntity
import java.util.Random

/**
 * One roll: [entity] gives the drops to [target], the entity that gets the items and the XP.
 */
class DropTableContext(val entity: LivingEntity, val target: LivingEntity, val source: DropSource, val random: Random) {
    companion object {
        /** Rolls with [entity]'s random. */
        fun create(entity: LivingEntity, target: LivingEntity, source: DropSource) =
            DropTableContext(entity, target, source, entity.m_21187_())
    }
}

/** What made the entity drop. */
enum class DropSource { PICKPOCKET, KILL }
