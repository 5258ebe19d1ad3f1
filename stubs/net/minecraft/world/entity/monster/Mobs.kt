// Stand-in of the game (Minecraft/Forge/Mojang library) for building and running the mod outside it.
package net.minecraft.world.entity.monster

import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.Mob
import net.minecraft.world.entity.PathfinderMob
import net.minecraft.world.entity.ai.attributes.AttributeSupplier
import net.minecraft.world.level.Level

open class Monster(type: EntityType<*>, level: Level) : PathfinderMob(type, level)

class Blaze(type: EntityType<Blaze>, level: Level) : Monster(type, level)

open class Zombie(type: EntityType<out Zombie>, level: Level) : Monster(type, level) {
    companion object {
        /**
         * Returns an empty builder, whereas the game's builder already holds zombie attribute
         * values.
         */
        @JvmStatic
        fun createAttributes() = AttributeSupplier.Builder()
    }
}

open class Slime(type: EntityType<*>, level: Level) : Mob(type, level) {
    var size = 1

    fun m_33632_() = size
}

class Phantom(type: EntityType<*>, level: Level) : Mob(type, level) {
    var phantomSize = 0

    fun m_33172_() = phantomSize
}
