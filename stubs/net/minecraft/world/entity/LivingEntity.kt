// Stand-in of the game (Minecraft/Forge/Mojang library) for building and running the mod outside it.
package net.minecraft.world.entity

import net.minecraft.world.InteractionHand
import net.minecraft.world.damagesource.DamageSource
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level
import net.minecraft.world.phys.Vec3
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.event.entity.living.LivingAttackEvent
import net.minecraftforge.event.entity.living.LivingDeathEvent
import net.minecraftforge.event.entity.living.LivingHealEvent
import net.minecraftforge.event.entity.living.LivingHurtEvent
import net.minecraftforge.event.entity.living.LivingKnockBackEvent
import java.util.EnumMap
import java.util.Random

open class LivingEntity(type: EntityType<*>, level: Level) : Entity(type, level) {
    private val equipment = EnumMap<EquipmentSlot, ItemStack>(EquipmentSlot::class.java)
    var maxHealth = 20f
    var health = maxHealth
        set(value) { field = value.coerceIn(0f, maxHealth) }
    val isDeadOrDying get() = health <= 0f

    fun m_21187_(): Random = random

    open fun m_6844_(slot: EquipmentSlot): ItemStack = equipment[slot] ?: ItemStack.EMPTY
    open fun m_8061_(slot: EquipmentSlot, stack: ItemStack) { equipment[slot] = stack }

    val mainHandItem get() = m_6844_(EquipmentSlot.MAINHAND)
    val offhandItem get() = m_6844_(EquipmentSlot.OFFHAND)

    fun m_21120_(hand: InteractionHand) = if (hand == InteractionHand.MAIN_HAND) mainHandItem else offhandItem

    fun setItemInHand(hand: InteractionHand, stack: ItemStack) =
        m_8061_(if (hand == InteractionHand.MAIN_HAND) EquipmentSlot.MAINHAND else EquipmentSlot.OFFHAND, stack)

    /**
     * Empty here, whereas the game sends the break effect to nearby clients.
     */
    fun broadcastBreakEvent(slot: EquipmentSlot) {}

    /**
     * Takes the posted amount straight off health, with none of the game's armor, absorption,
     * invulnerability time or LivingDamageEvent.
     */
    override fun m_6469_(source: DamageSource, amount: Float): Boolean {
        if (MinecraftForge.EVENT_BUS.post(LivingAttackEvent(this, source, amount)).isCanceled) return false
        if (level.isClientSide || isDeadOrDying) return false
        val hurt = MinecraftForge.EVENT_BUS.post(LivingHurtEvent(this, source, amount))
        if (hurt.isCanceled) return false
        health -= hurt.amount
        source.entity?.let { knockback(0.4, it.x - x, it.z - z) }
        if (isDeadOrDying) die(source)
        return true
    }

    /**
     * Adds the push to current motion, whereas the game halves that motion first, lifts grounded
     * entities and uses the event's strength.
     */
    fun knockback(strength: Double, dx: Double, dz: Double) {
        if (MinecraftForge.EVENT_BUS.post(LivingKnockBackEvent(this)).isCanceled) return
        val length = Math.sqrt(dx * dx + dz * dz).takeIf { it > 0 } ?: return
        deltaMovement = Vec3(deltaMovement.x - dx / length * strength, deltaMovement.y, deltaMovement.z - dz / length * strength)
    }

    open fun die(source: DamageSource) {
        MinecraftForge.EVENT_BUS.post(LivingDeathEvent(this, source))
    }

    fun heal(amount: Float) {
        val event = MinecraftForge.EVENT_BUS.post(LivingHealEvent(this, amount))
        if (!event.isCanceled && event.amount > 0 && !isDeadOrDying) health += event.amount
    }
}

open class Mob(type: EntityType<*>, level: Level) : LivingEntity(type, level)

open class PathfinderMob(type: EntityType<*>, level: Level) : Mob(type, level)
