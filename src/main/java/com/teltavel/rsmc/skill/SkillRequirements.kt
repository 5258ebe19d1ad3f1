package com.teltavel.rsmc.skill

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.util.translate
import com.teltavel.rsmc.util.withStyle
import com.mojang.serialization.Codec
import com.mojang.serialization.codecs.RecordCodecBuilder
import net.minecraft.ChatFormatting
import net.minecraft.Util
import net.minecraft.network.chat.Component
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.player.Player
import kotlin.reflect.KProperty1

/**
 * Skill levels needed for something, and the XP it gives.
 */
class SkillRequirements(private val entries: List<SkillData>) : Iterable<SkillData> by entries {
    /** Returns true when [entity] meets every level. */
    fun canAccess(entity: LivingEntity) = all { it.isMet(entity) }

    /** Like [canAccess], and tells the entity each level it lacks. */
    fun checkAndNotify(entity: LivingEntity): Boolean {
        val unmet = filterNot { it.isMet(entity) }
        unmet.forEach { entity.sendMessage(translate("info.skill.required", skillName(it), it.level), Util.NIL_UUID) }
        return unmet.isEmpty()
    }

    /** Gives [entity] each entry's XP times [multiplier]. */
    fun applyAll(entity: LivingEntity, multiplier: Number = 1) {
        forEach { entity.rsmc.skills[it.skill].addXP(it.xp * multiplier.toDouble(), entity) }
    }

    /** One tooltip line per level, green when [player] has it and red when not. */
    fun getTextComponents(player: Player): Collection<Component> = map {
        translate("tooltip.skill.required", skillName(it), it.level)
            .withStyle(if (it.isMet(player)) ChatFormatting.GREEN else ChatFormatting.RED)
    }

    private fun skillName(data: SkillData) = translate("skill.${data.skill.name}")

    class Builder {
        internal val entries = mutableListOf<SkillData>()

        fun thieving(level: Int, xp: Double) {
            entries += SkillData(Skills.THIEVING!!, level, xp)
        }

        fun construction(level: Int, xp: Double) {
            entries += SkillData(Skills["construction"]!!, level, xp)
        }
    }

    companion object {
        val empty = SkillRequirements(emptyList())

        /** A list of [SkillData]. */
        val CODEC: Codec<SkillRequirements> = SkillData.CODEC.listOf().xmap(::SkillRequirements) { it.entries }

        /** An optional field named after [property], empty when absent. */
        fun <O> orEmptyFor(property: KProperty1<O, SkillRequirements>): RecordCodecBuilder<O, SkillRequirements> =
            CODEC.optionalFieldOf(property.name, empty).forGetter { property.get(it) }

        /** All entries of both: each level is checked and each XP given. */
        fun merge(a: SkillRequirements, b: SkillRequirements) = SkillRequirements(a.entries + b.entries)

        operator fun invoke(block: Builder.() -> Unit) = SkillRequirements(Builder().apply(block).entries)
    }
}
