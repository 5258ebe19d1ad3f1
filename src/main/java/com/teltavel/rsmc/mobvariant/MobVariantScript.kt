package com.teltavel.rsmc.mobvariant

import com.teltavel.rsmc.event.combat.AttackEvent
import com.teltavel.rsmc.magic.spell.MagicSpell
import com.teltavel.rsmc.plugins.api.script.BaseScript
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.level.Level
import java.util.Random

/**
 * A script of a mob variant, called when a mob of the variant joins the world and when it attacks.
 */
interface MobVariantScript : BaseScript {
    fun onSpawn(self: LivingEntity) {}

    fun onAttack(event: AttackEvent.OnAttack) {}

    val usesMagic: Boolean
        get() = false

    fun selectSpell(self: LivingEntity, other: LivingEntity, world: Level, random: Random): MagicSpell? = null
}
