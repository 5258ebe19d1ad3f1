// Stand-in of the game (Minecraft/Forge/Mojang library) for building and running the mod outside it.
package net.minecraftforge.event.entity

import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.ai.attributes.AttributeSupplier
import net.minecraftforge.eventbus.api.Event

class EntityAttributeCreationEvent : Event() {
    val attributes = HashMap<EntityType<out LivingEntity>, AttributeSupplier>()

    fun put(type: EntityType<out LivingEntity>, supplier: AttributeSupplier) {
        attributes[type] = supplier
    }
}
