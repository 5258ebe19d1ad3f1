/*
 * Registers each monster as a zombie entity type and gives each one default zombie attributes.
 * Building a MonsterEntry both queues its type in ENTITIES and adds it to monsters, so every entry
 * must exist before register hands ENTITIES to the bus and before the attribute event walks the
 * list. A DragonFamily is a pair of entries, adult and baby, named from its colour.
 */
package com.teltavel.rsmc.library.entity

import com.teltavel.rsmc.util.deferred
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.MobCategory
import net.minecraft.world.entity.monster.Zombie
import net.minecraftforge.event.entity.EntityAttributeCreationEvent
import net.minecraftforge.eventbus.api.IEventBus
import net.minecraftforge.eventbus.api.SubscribeEvent
import net.minecraftforge.registries.ForgeRegistries
import net.minecraftforge.registries.RegistryObject

/**
 * The mod's monsters. Each fights as a zombie; its mob variant gives it the rest.
 */
object EntityLibrary {
    private val ENTITIES = ForgeRegistries.ENTITIES.deferred()
    /**
     * Filled by each MonsterEntry's init; read by createAttributes.
     */
    private val monsters = mutableListOf<MonsterEntry>()

    class MonsterEntry(name: String) {
        val entityType: RegistryObject<EntityType<Zombie>> = ENTITIES.register(name) {
            EntityType.Builder.of({ type, level -> Zombie(type, level) }, MobCategory.MONSTER).build(name)
        }

        init {
            monsters.add(this)
        }
    }

    class DragonFamily(colour: String) {
        val adult = MonsterEntry("${colour}_dragon")
        val baby = MonsterEntry("baby_${colour}_dragon")
    }

    val gargoyle = MonsterEntry("gargoyle")
    val lesserDemon = MonsterEntry("lesser_demon")
    val greaterDemon = MonsterEntry("greater_demon")
    val blackDemon = MonsterEntry("black_demon")
    val abyssalDemon = MonsterEntry("abyssal_demon")
    val goblin = MonsterEntry("goblin")

    object ChromaticDragons {
        val green = DragonFamily("green")
        val blue = DragonFamily("blue")
        val red = DragonFamily("red")
        val black = DragonFamily("black")
    }

    object MetalDragons {
        val bronze = MonsterEntry("bronze_dragon")
        val iron = MonsterEntry("iron_dragon")
        val steel = MonsterEntry("steel_dragon")
        val mithril = MonsterEntry("mithril_dragon")
        val adamant = MonsterEntry("adamant_dragon")
        val rune = MonsterEntry("rune_dragon")
    }

    fun register(bus: IEventBus) {
        // Nested objects are built only on first use, so touching them here queues the dragons
        // before ENTITIES is registered.
        ChromaticDragons
        MetalDragons
        ENTITIES.register(bus)
        bus.register(this)
    }

    @SubscribeEvent
    fun createAttributes(event: EntityAttributeCreationEvent) {
        // Each entry gets its own freshly built set of zombie attributes.
        monsters.forEach { event.put(it.entityType.get(), Zombie.createAttributes().build()) }
    }
}
