// Stand-in of the game (Minecraft/Forge/Mojang library) for building and running the mod outside it.
package net.minecraft.client.model

import net.minecraft.world.entity.LivingEntity

open class HumanoidModel<T : LivingEntity>
