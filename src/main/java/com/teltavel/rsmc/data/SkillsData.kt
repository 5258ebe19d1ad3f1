package com.teltavel.rsmc.data

import com.teltavel.rsmc.skill.Skill
import net.minecraft.world.entity.LivingEntity
import kotlin.math.floor
import kotlin.math.pow

/**
 * An entity's skills, kept by skill name so they outlast a reload of the skills.
 */
class SkillsData {
    private val instances = mutableMapOf<String, SkillInstance>()

    operator fun get(skill: Skill): SkillInstance = instances.getOrPut(skill.name, ::SkillInstance)

    fun getOrNull(skill: Skill?): SkillInstance? = skill?.let(::get)
}

/**
 * One skill of an entity: its XP, the level that gives, and the current level that boosts and
 * drains move.
 */
class SkillInstance {
    var xp = 0.0
        private set

    val level: Int
        get() = levelFor(xp)

    var currentLevel = 1

    /** The level that attempts use. */
    val effectiveLevel: Int
        get() = currentLevel

    /**
     * How far the effective level is above [requiredLevel], as a share of [MAX_LEVEL] levels, from
     * 0 to 1.
     */
    fun getEffectiveness(requiredLevel: Int): Double =
        ((effectiveLevel - requiredLevel).toDouble() / MAX_LEVEL).coerceIn(0.0, 1.0)

    /** Adds [xp]; the levels it gains raise the current level too. */
    fun addXP(xp: Double, entity: LivingEntity) {
        val before = level
        this.xp += xp
        currentLevel += level - before
    }

    companion object {
        const val MAX_LEVEL = 100

        /** Level 2 takes 83 XP, and each level after takes about a tenth more than the one before. */
        fun levelFor(xp: Double): Int {
            var level = 1
            var points = 0.0
            while (true) {
                points += floor(level + 300 * 2.0.pow(level / 7.0))
                if (floor(points / 4) > xp) return level
                level++
            }
        }
    }
}
