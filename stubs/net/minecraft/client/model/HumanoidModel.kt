// Stand-in of the game (Minecraft/Forge/Mojang library) for building and running the mod outside it.
package net.minecraft.client.model

import net.minecraft.world.entity.LivingEntity

/** A model is drawn by the client only; outside the game it is a plain object. */
open class HumanoidModel<T : LivingEntity>
