package com.teltavel.rsmc.data

import net.minecraft.world.SimpleContainer
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.player.Player
import java.util.Collections
import java.util.WeakHashMap

/**
 * The mod's data on one living entity. It is kept in memory for as long as the entity object
 * lives, so client and server each have their own.
 */
class RSMCEntityData {
    val skills = SkillsData()
    val equipment = EquipmentData()
    val slayer = SlayerData()

    /** A player's bank, shown by ContainerBank. */
    val bank by lazy { SimpleContainer(BANK_SIZE) }

    var goldPieces = 0
        private set

    /** The game time at which each cooldown ends, by key. */
    val cooldowns = mutableMapOf<String, Long>()

    /** Changes the balance of [player] by [amount]; a negative amount spends. */
    fun addGoldPieces(player: Player, amount: Int) {
        goldPieces += amount
    }

    companion object {
        const val BANK_SIZE = 54
    }
}

private val entityData = Collections.synchronizedMap(WeakHashMap<LivingEntity, RSMCEntityData>())

val LivingEntity.rsmc: RSMCEntityData
    get() = entityData.getOrPut(this, ::RSMCEntityData)

/**
 * Returns true while the cooldown under [key] is running. Otherwise starts it for [ticks] ticks of
 * the level's game time and returns false.
 */
fun LivingEntity.useCooldown(key: String, ticks: Int): Boolean {
    val now = level.gameTime
    val cooldowns = rsmc.cooldowns
    if (now < (cooldowns[key] ?: Long.MIN_VALUE)) return true
    cooldowns[key] = now + ticks
    return false
}
