// Stand-in of the game (Minecraft/Forge/Mojang library) for building and running the mod outside it.
package net.minecraft.world.entity.item

import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.EntityType
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level

class ItemEntity(level: Level, x: Double, y: Double, z: Double, val item: ItemStack) : Entity(EntityType.ITEM, level) {
    var pickUpDelay = 0

    init {
        this.x = x
        this.y = y
        this.z = z
    }
}
