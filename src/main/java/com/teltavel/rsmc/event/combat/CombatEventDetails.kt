/*
 * Bundles how a hit was dealt: its combat type, its damage source and its special attack, if any.
 */
package com.teltavel.rsmc.event.combat

import com.teltavel.rsmc.skill.combat.CombatType
import com.teltavel.rsmc.skill.combat.equipment.special.SpecialAttack
import net.minecraft.world.damagesource.DamageSource

class CombatEventDetails(val type: CombatType, val source: DamageSource, val specialAttack: SpecialAttack?)
