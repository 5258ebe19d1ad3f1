/*
 * The three combat styles, each of which picks its own skills and equipment bonuses.
 */
package com.teltavel.rsmc.skill.combat

enum class CombatType {
    MELEE, RANGED, MAGIC
}
