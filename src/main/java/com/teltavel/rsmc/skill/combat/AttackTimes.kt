package com.teltavel.rsmc.skill.combat

/**
 * Game ticks (20 a second) between two attacks with a weapon.
 */
object AttackTimes {
    const val DEFAULT = 12
    const val STAFF = 24
    const val GRANITE_MAUL = 36
}
