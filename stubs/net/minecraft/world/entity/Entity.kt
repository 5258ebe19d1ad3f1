// Stand-in of the game (Minecraft/Forge/Mojang library) for building and running the mod outside it.
package net.minecraft.world.entity

import net.minecraft.core.Registry
import net.minecraft.nbt.CompoundTag
import net.minecraft.network.chat.Component
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.damagesource.DamageSource
import net.minecraft.world.entity.item.ItemEntity
import net.minecraft.world.entity.monster.Blaze
import net.minecraft.world.entity.monster.Slime
import net.minecraft.world.entity.npc.Villager
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level
import net.minecraft.world.phys.Vec3
import net.minecraftforge.registries.IForgeRegistryEntry
import java.util.Random
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger

open class Entity(val type: EntityType<*>, @JvmField var level: Level) {
    val id = NEXT_ID.incrementAndGet()
    var x = 0.0
    var y = 0.0
    var z = 0.0
    var yRot = 0f
    var xRot = 0f
    var deltaMovement = Vec3(0.0, 0.0, 0.0)
    val persistentData = CompoundTag()
    @JvmField
    val random = Random()

    var f_19853_: Level
        get() = level
        set(value) { level = value }

    fun m_20182_() = Vec3(x, y, z)

    /**
     * Moves the entity on either side, whereas the game only teleports entities that are in a
     * server level.
     */
    fun teleportTo(x: Double, y: Double, z: Double) {
        this.x = x
        this.y = y
        this.z = z
    }

    open fun sendMessage(message: Component, sender: UUID) {}

    fun m_6352_(message: Component, sender: UUID) = sendMessage(message, sender)

    open fun m_6469_(source: DamageSource, amount: Float) = false

    companion object {
        private val NEXT_ID = AtomicInteger()
    }
}

class EntityType<T : Entity>(private val factory: (EntityType<T>, Level) -> T, val category: MobCategory) : IForgeRegistryEntry<EntityType<*>> {
    override var registryName: ResourceLocation? = null

    fun create(level: Level): T = factory(this, level)

    class Builder<T : Entity> private constructor(private val factory: (EntityType<T>, Level) -> T, private val category: MobCategory) {
        fun build(name: String) = EntityType(factory, category)

        companion object {
            @JvmStatic
            fun <T : Entity> of(factory: (EntityType<T>, Level) -> T, category: MobCategory) = Builder(factory, category)
        }
    }

    companion object {
        private fun <T : Entity> register(name: String, type: EntityType<T>) = type.also { Registry.ENTITY_TYPE.register(ResourceLocation(name), it) }

        @JvmField val PLAYER = register("player", EntityType<Player>({ _, level -> Player(level) }, MobCategory.MISC))
        @JvmField val ITEM = register("item", EntityType<ItemEntity>({ _, level -> ItemEntity(level, 0.0, 0.0, 0.0, ItemStack.EMPTY) }, MobCategory.MISC))
        @JvmField val BLAZE = register("blaze", EntityType(::Blaze, MobCategory.MONSTER))
        @JvmField val SLIME = register("slime", EntityType(::Slime, MobCategory.MONSTER))
        @JvmField val f_20492_ = register("villager", EntityType(::Villager, MobCategory.MISC))
    }
}

enum class MobCategory { MONSTER, MISC }

enum class EquipmentSlot(val type: Type, val index: Int) {
    MAINHAND(Type.HAND, 0), OFFHAND(Type.HAND, 1), FEET(Type.ARMOR, 0), LEGS(Type.ARMOR, 1), CHEST(Type.ARMOR, 2), HEAD(Type.ARMOR, 3);

    enum class Type { HAND, ARMOR }
}
