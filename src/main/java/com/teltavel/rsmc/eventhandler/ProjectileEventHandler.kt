package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.skill.combat.AttackInstance
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.projectile.Projectile
import net.minecraftforge.event.entity.EntityJoinWorldEvent
import net.minecraftforge.eventbus.api.SubscribeEvent

/**
 * A projectile keeps the attack its living owner made when firing it, which its hit then uses.
 */
object ProjectileEventHandler {
    @SubscribeEvent
    fun onJoin(event: EntityJoinWorldEvent) {
        val projectile = event.entity as? Projectile ?: return
        val owner = projectile.owner as? LivingEntity ?: return
        projectile.persistentData.put("attackInstance", AttackInstance.from(owner).toCompoundTag())
    }
}
