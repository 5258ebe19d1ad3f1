/*
 * Lets a script decide a clue item's behaviour: check, useOnEntity and useOnBlock each return a
 * Boolean and default to true when not overridden. Wrapped adapts an InvocableScript by calling
 * the script function of the same name with named arguments, then turns its reply into a Boolean
 * through getPolyBoolean.
 */
package com.teltavel.rsmc.treasuretrails

import com.teltavel.rsmc.plugins.api.script.BaseScript
import com.teltavel.rsmc.plugins.api.script.InvocableScript
import com.teltavel.rsmc.plugins.api.script.WrappedScript
import com.teltavel.rsmc.plugins.api.script.getPolyBoolean
import com.teltavel.rsmc.plugins.api.script.invokeWithList
import net.minecraft.core.BlockPos
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level

interface ClueScript : BaseScript {

    fun check(entity: LivingEntity, stack: ItemStack, world: Level): Boolean = true
    fun useOnEntity(entity: LivingEntity, stack: ItemStack, world: Level, target: LivingEntity): Boolean = true
    fun useOnBlock(entity: LivingEntity, stack: ItemStack, world: Level, pos: BlockPos): Boolean = true

    class Wrapped(
        override val script: InvocableScript
    ) : ClueScript, WrappedScript {

        /**
         * If invokeWithList gives null, or getPolyBoolean does, the elvis operator falls back to
         * true, matching the interface default.
         */
        override fun check(entity: LivingEntity, stack: ItemStack, world: Level): Boolean {
            return script.invokeWithList(
                "check",
                { args(entity, stack, world) }
            )?.getPolyBoolean() ?: true
        }

        /**
         * Works like check, but also passes the target under the name "target".
         */
        override fun useOnEntity(entity: LivingEntity, stack: ItemStack, world: Level, target: LivingEntity): Boolean {
            return script.invokeWithList(
                "useOnEntity",
                { args(entity, stack, world, "target" to target) }
            )?.getPolyBoolean() ?: true
        }

        override fun useOnBlock(entity: LivingEntity, stack: ItemStack, world: Level, pos: BlockPos): Boolean {
            return script.invokeWithList(
                "useOnBlock",
                { args(entity, stack, world, "pos" to pos) }
            )?.getPolyBoolean() ?: true
        }

        /**
         * Puts entity, stack and world first and appends the extra pairs in order, so useOnBlock
         * sends entity, stack, world, then pos.
         */
        private fun args(
            entity: LivingEntity,
            stack: ItemStack,
            world: Level,
            vararg other: Pair<String, Any>
        ): List<Pair<String, Any>> {
            return listOf(
                "entity" to entity,
                "stack" to stack,
                "world" to world
            ) + other
        }

    }

}
