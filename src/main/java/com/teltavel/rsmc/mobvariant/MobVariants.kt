package com.teltavel.rsmc.mobvariant

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.droptable.DropSource
import com.teltavel.rsmc.droptable.DropTableContext
import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.event.combat.AttackEvent
import com.teltavel.rsmc.magic.spell.MagicSpells
import com.teltavel.rsmc.plugins.api.data.DataManager
import com.teltavel.rsmc.skill.Skill
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.CombatType
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentBonus
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.item.ItemEntity
import net.minecraftforge.event.entity.EntityJoinWorldEvent
import net.minecraftforge.event.entity.living.LivingDeathEvent
import net.minecraftforge.eventbus.api.SubscribeEvent

/**
 * Mob variants by name. On the game bus it applies a variant to each mob of its types that joins
 * the world, runs its scripts on the mob's attacks and rolls its drops when the mob dies.
 */
object MobVariants : DataManager<MobVariant>(MobVariant.CODEC) {
    override val dependencies = listOf(Skills, MagicSpells)

    /** The variant of [entity]'s type, if any. */
    fun getVariant(entity: LivingEntity) = firstOrNull { entity.type in it.types }

    /** Sets the variant's skill levels, then runs its scripts' onSpawn. */
    @SubscribeEvent
    fun onJoin(event: EntityJoinWorldEvent) {
        val entity = event.entity as? LivingEntity ?: return
        val variant = getVariant(entity) ?: return
        variant.skills.forEach { (skill, level) -> entity.rsmc.skills[skill].currentLevel = level }
        variant.scripts.forEach { it.onSpawn(entity) }
    }

    @SubscribeEvent
    fun onAttack(event: AttackEvent.OnAttack) {
        getVariant(event.entities.attacker.entity)?.scripts?.forEach { it.onAttack(event) }
    }

    /** On the server, rolls each of the variant's tables once and drops the items where the mob died. */
    @SubscribeEvent
    fun onDeath(event: LivingDeathEvent) {
        val entity = event.entityLiving
        if (entity.level.isClientSide) return
        val variant = getVariant(entity) ?: return
        val context = DropTableContext.create(entity, event.source.entity as? LivingEntity ?: entity, DropSource.KILL)
        for (stack in variant.drops.flatMap { DropTables.getDrops(context, drops(it)) }) {
            entity.level.addFreshEntity(ItemEntity(entity.level, entity.x, entity.y, entity.z, stack))
        }
    }

    /** Builds a variant. */
    class Builder {
        private val skillLevels = mutableMapOf<Skill, Int>()
        private val bonusValues = mutableMapOf<EquipmentBonus, Int>()
        private val tables = mutableListOf<String>()
        private var combatType: CombatType? = null
        private val propertyValues = mutableMapOf<String, String>()
        val scripts = mutableListOf<MobVariantScript>()

        fun skills(block: MutableMap<Skill, Int>.() -> Unit) = skillLevels.block()

        fun bonuses(block: MutableMap<EquipmentBonus, Int>.() -> Unit) = bonusValues.block()

        /** Rolls the table named [table] when the mob dies. */
        fun drop(table: String) {
            tables += table
        }

        fun uses(type: CombatType) {
            combatType = type
        }

        fun properties(block: MutableMap<String, String>.() -> Unit) = propertyValues.block()

        fun getVariant(types: List<EntityType<*>>) =
            MobVariant(types, skillLevels.toMap(), bonusValues.toMap(), tables.toList(), combatType, propertyValues.toMap(), scripts.toList())
    }
}
