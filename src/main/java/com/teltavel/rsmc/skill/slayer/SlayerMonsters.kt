package com.teltavel.rsmc.skill.slayer

import com.teltavel.rsmc.plugins.api.data.KeyedDataManager
import net.minecraft.world.entity.EntityType

/**
 * Slayer monsters by entity type registry name.
 */
object SlayerMonsters : KeyedDataManager<EntityType<*>, SlayerMonster>(SlayerMonster.CODEC, getKeyAsString = { it.registryName.toString() })
