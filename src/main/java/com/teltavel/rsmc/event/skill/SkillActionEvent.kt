package com.teltavel.rsmc.event.skill

import net.minecraftforge.event.entity.living.LivingEvent
import net.minecraft.world.entity.LivingEntity

/** Posted after [entity] completes the skill action stored under [key] in SkillActions. */
class SkillActionEvent(entity: LivingEntity, val key: String) : LivingEvent(entity)
