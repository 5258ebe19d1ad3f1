/*
 * Checks how PotionEffectInstance combines its effects on consume and on use. The result succeeds
 * if any effect succeeds, and messages are gathered in effect order, skipping nulls. An instance
 * with no effects, or only failing ones, fails. The inner Effect records each context it is
 * handed, so the test can see that one context is shared by all effects of a call and points back
 * at the instance.
 */
package com.teltavel.rsmc.magic.potion

import com.teltavel.rsmc.library.Started
import com.teltavel.rsmc.scripts.BooleanMessage
import com.teltavel.rsmc.util.text
import net.minecraft.core.BlockPos
import net.minecraft.network.chat.Component
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.level.Level
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Test

class PotionEffectInstanceTest {
    init {
        Started
    }

    /**
     * Filled by Effect.result in call order: the consume call appends three contexts, then the use
     * call appends three more.
     */
    private val contexts = mutableListOf<PotionEffectContext>()

    /**
     * Both hooks return the given success and optional message, and the description lists the
     * message only when one is set.
     */
    private inner class Effect(private val success: Boolean, private val message: String?) : PotionEffect {
        override fun onConsume(context: PotionEffectContext) = result(context)
        override fun onUse(context: PotionEffectContext, pos: BlockPos) = result(context)
        override fun getDescription(consumer: LivingEntity, instance: PotionEffectInstance): Collection<Component> =
            listOfNotNull(message).map(::text)

        private fun result(context: PotionEffectContext) = BooleanMessage(success, message?.let(::text)).also { contexts += context }
    }

    @Test
    fun `any effect succeeding succeeds, messages and descriptions follow the effects, none fails`() {
        val level = Level(false)
        val player = ServerPlayer(level)
        val potion = PotionEffectInstance(listOf(Effect(false, "a"), Effect(true, null), Effect(false, "c")), 1, 0.0)
        assertEquals(true to listOf(text("a"), text("c")), potion.onConsume(player, level))
        assertEquals(true to listOf(text("a"), text("c")), potion.onUse(player, level, BlockPos(0, 0, 0)))
        // Entries 0 and 2 come from the first and third effects of the consume call, so one
        // context object serves the whole call.
        assertSame(contexts[0], contexts[2])
        assertSame(potion, contexts[0].instance)
        assertEquals(listOf(text("a"), text("c")), potion.getDescription(player))

        val failing = PotionEffectInstance(listOf(Effect(false, null)), 0, 0.0)
        assertEquals(false to emptyList<Component>(), failing.onConsume(player, level))
        // An empty effect list gives false, not true.
        assertEquals(false to emptyList<Component>(), PotionEffectInstance(emptyList(), 0, 0.0).onConsume(player, level))
    }
}
