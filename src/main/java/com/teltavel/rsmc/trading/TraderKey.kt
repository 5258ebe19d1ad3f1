/*
 * Keys trader data by entity type plus an optional villager profession and level. As a data class
 * it compares and hashes by all three values.
 */
package com.teltavel.rsmc.trading

import com.teltavel.rsmc.codec.nullableFieldOf
import com.teltavel.rsmc.codec.recordCodec
import com.mojang.serialization.Codec
import net.minecraft.core.Registry
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.npc.VillagerProfession
import net.minecraftforge.registries.ForgeRegistries

/**
 * Which traders something is for: an entity type and, when given, the villager profession and
 * level.
 */
data class TraderKey(val entityType: EntityType<*>, val profession: VillagerProfession?, val level: Int?) {
    companion object {
        val CODEC: Codec<TraderKey> = recordCodec {
            // entityType is required and is read through the Forge entity registry; profession and
            // level may be left out and then decode to null.
            it.group(
                ForgeRegistries.ENTITIES.codec.fieldOf("entityType").forGetter(TraderKey::entityType),
                Registry.VILLAGER_PROFESSION.byNameCodec().nullableFieldOf("profession").forGetter(TraderKey::profession),
                Codec.INT.nullableFieldOf("level").forGetter(TraderKey::level),
            ).apply(it, ::TraderKey)
        }
    }
}
