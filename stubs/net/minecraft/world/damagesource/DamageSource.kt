// Stand-in of the game (Minecraft/Forge/Mojang library) for building and running the mod outside it.
package net.minecraft.world.damagesource

import net.minecraft.world.entity.Entity

open class DamageSource(@JvmField val msgId: String) {
    var isMagic = false
        private set
    var isProjectile = false
        private set

    open val entity: Entity? get() = null
    open val directEntity: Entity? get() = entity

    fun setMagic(): DamageSource = apply { isMagic = true }
    fun setProjectile(): DamageSource = apply { isProjectile = true }
}

class EntityDamageSource(msgId: String, override val entity: Entity?) : DamageSource(msgId)
