/*
 * Describes how the mobs of some entity types fight and what they drop, decoded from plugin JSON
 * by CODEC. Each constructor parameter maps to one JSON key. Every key except "types" is optional,
 * so a file needs only its list of entity type ids. "uses" holds a CombatType name and is read
 * with valueOf. An unknown name therefore throws during decoding, and DataManager.load logs and
 * skips that entry.
 */
package com.teltavel.rsmc.mobvariant

import com.teltavel.rsmc.codec.nullableFieldOf
import com.teltavel.rsmc.codec.recordCodec
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.plugins.api.script.BaseScript
import com.teltavel.rsmc.skill.Skill
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.CombatType
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentBonus
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats
import com.mojang.serialization.Codec
import net.minecraft.world.entity.EntityType
import net.minecraftforge.registries.ForgeRegistries

/**
 * How the mobs of [types] fight: their skill levels, bonuses, the combat type they use, the drop
 * tables rolled when one dies, and its scripts.
 */
class MobVariant(
    val types: List<EntityType<*>>,
    val skills: Map<Skill, Int>,
    val bonuses: Map<EquipmentBonus, Int>,
    val drops: List<String>,
    val combatType: CombatType?,
    val properties: Map<String, String>,
    val scripts: List<MobVariantScript>
) : PluginObject {
    companion object {
        /**
         * The fields in group must stay in constructor order, because apply passes them
         * positionally to ::MobVariant. Missing optional keys fall back to empty maps or lists.
         * For example, {"types":["minecraft:zombie"]} yields a variant with no skills, bonuses,
         * drops, properties or scripts. Scripts decode through BaseScript.codec, which accepts
         * only MobVariantScript classes.
         */
        val CODEC: Codec<MobVariant> = recordCodec {
            it.group(
                ForgeRegistries.ENTITIES.codec.listOf().fieldOf("types").forGetter(MobVariant::types),
                Codec.unboundedMap(Skills.codec, Codec.INT).optionalFieldOf("skills", emptyMap()).forGetter(MobVariant::skills),
                Codec.unboundedMap(EquipmentStats.CODEC, Codec.INT).optionalFieldOf("bonuses", emptyMap()).forGetter(MobVariant::bonuses),
                Codec.STRING.listOf().optionalFieldOf("drops", emptyList()).forGetter(MobVariant::drops),
                Codec.STRING.xmap(CombatType::valueOf, CombatType::name).nullableFieldOf("uses").forGetter(MobVariant::combatType),
                Codec.unboundedMap(Codec.STRING, Codec.STRING).optionalFieldOf("properties", emptyMap()).forGetter(MobVariant::properties),
                BaseScript.codec(MobVariantScript::class).listOf().optionalFieldOf("scripts", emptyList()).forGetter(MobVariant::scripts),
            ).apply(it, ::MobVariant)
        }
    }
}
