/*
 * Exercises the mod's blocks by calling their hooks directly on freshly built levels and players
 * and asserting the results. It covers a banner's rotation, name and need for support, and abyss
 * obstacles that move a player who passes a skill attempt and then cool down. It also covers the
 * bank block's menu and drop, and rock type drops. Each test builds its own level, while the
 * position and hit result are shared fields.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.container.bank.ContainerBank
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.library.Started
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.util.text
import com.teltavel.rsmc.world.abyss.AbyssData
import net.minecraft.core.BlockPos
import net.minecraft.core.Direction
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.entity.EquipmentSlot
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResult
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.context.BlockPlaceContext
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Blocks
import net.minecraft.world.level.block.Mirror
import net.minecraft.world.level.block.Rotation
import net.minecraft.world.level.storage.loot.LootContext
import net.minecraft.world.phys.BlockHitResult
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import java.util.Random

class BlocksTest {
    /**
     * Referencing the Started object runs its initialiser before the tests read ItemLibrary or
     * Skills.
     */
    init {
        Started
    }

    private val pos = BlockPos(0, 64, 0)
    private val hit = BlockHitResult(pos)

    @Test
    fun `a banner faces its placer, needs ground, stays in 16 steps and keeps its name`() {
        val level = Level(false)
        // This non-air state below pos is what the first support check relies on; putting air
        // there later flips that check.
        level.m_7731_(pos.m_7495_(), Blocks.f_50652_.m_49966_(), 3)
        // With yRot 90, the expected placement rotation is 12.
        val player = ServerPlayer(level).apply { yRot = 90f }
        val banner = ItemLibrary.banner
        val state = banner.m_5573_(BlockPlaceContext(level, player, InteractionHand.MAIN_HAND, pos))
        assertEquals(12, state[BannerBlock.ROTATION])
        // A quarter turn is four of the 16 steps, so 12 + 4 wraps to 0; mirroring front to back
        // turns 12 into 16 - 12 = 4.
        assertEquals(0, banner.m_6843_(state, Rotation.CLOCKWISE_90)[BannerBlock.ROTATION])
        assertEquals(4, banner.m_6943_(state, Mirror.FRONT_BACK)[BannerBlock.ROTATION])

        level.m_7731_(pos, state, 3)
        // The stack given to m_6402_ carries the name that m_7397_ must hand back on the stack it
        // returns.
        banner.m_6402_(level, pos, state, player, banner.stack().setHoverName(text("Flag")))
        assertEquals("Flag", banner.m_7397_(level, pos, state).m_41786_().string)

        val air = Blocks.f_50016_.m_49966_()
        // While the block below is not air, m_7417_ for the DOWN side keeps the banner state; once
        // it is air, the banner turns into air too.
        assertSame(state, banner.m_7417_(state, Direction.DOWN, air, level, pos, pos.m_7495_()))
        level.m_7731_(pos.m_7495_(), air, 3)
        assertSame(air, banner.m_7417_(state, Direction.DOWN, air, level, pos, pos.m_7495_()))
    }

    @Test
    fun `an abyss obstacle teleports on success once per cooldown, and is plain outside the abyss`() {
        // The obstacles are picked by index, so reordering ItemLibrary.abyssObstacles changes
        // which ones these steps cover.
        val eyes = ItemLibrary.abyssObstacles[3].get() // clicked, thieving
        // Built with the abyss dimension key, which the obstacles check; the overworld level
        // further down shows the difference.
        val abyss = Level(false, AbyssData.dimension)
        val player = ServerPlayer(abyss)
        val state = eyes.m_49966_()
        assertEquals(InteractionResult.SUCCESS, eyes.m_6227_(state, abyss, pos, player, InteractionHand.MAIN_HAND, hit))
        assertEquals(0.0, player.x) // empty hand: no attempt

        player.m_8061_(EquipmentSlot.MAINHAND, ItemLibrary.coin.stack())
        // Holding a coin at thieving level 0, the attempt fails and produces exactly one message.
        player.rsmc.skills[Skills.THIEVING!!].currentLevel = 0
        eyes.m_6227_(state, abyss, pos, player, InteractionHand.MAIN_HAND, hit)
        assertEquals(1, player.messages.size)
        // Level 100 would pass, but the failed attempt just made has started the cooldown.
        player.rsmc.skills[Skills.THIEVING!!].currentLevel = 100
        eyes.m_6227_(state, abyss, pos, player, InteractionHand.MAIN_HAND, hit)
        assertEquals(0.0, player.x) // still cooling down
        // 40 ticks are enough to end the cooldown, so this click moves the player to the spawn
        // height.
        abyss.gameTime += 40
        eyes.m_6227_(state, abyss, pos, player, InteractionHand.MAIN_HAND, hit)
        assertEquals(AbyssData.spawnLocation.y, player.y)

        val overworld = Level(false)
        // Outside the abyss the obstacle returns PASS and acts as a plain block.
        assertEquals(InteractionResult.PASS, eyes.m_6227_(state, overworld, pos, ServerPlayer(overworld), InteractionHand.MAIN_HAND, hit))

        val rock = ItemLibrary.abyssObstacles[0].get() // broken, mining
        val miner = ServerPlayer(abyss)
        // Mining is set to 100 so that only the held tool decides whether an attempt happens.
        miner.rsmc.skills[Skills["mining"]!!].currentLevel = 100
        rock.m_6240_(abyss, miner, pos, rock.m_49966_(), null, ItemStack.EMPTY)
        assertSame(rock, abyss.m_8055_(pos).block) // empty hand: restored, no attempt
        assertEquals(0.0, miner.y)
        // With a coin as the tool the attempt succeeds: the rock is still restored in place, and
        // the miner is moved to the spawn height.
        rock.m_6240_(abyss, miner, pos, rock.m_49966_(), null, ItemLibrary.coin.stack())
        assertSame(rock, abyss.m_8055_(pos).block)
        assertEquals(AbyssData.spawnLocation.y, miner.y)

        val walker = ServerPlayer(abyss)
        val passage = ItemLibrary.abyssalPassage
        // The passage moves a player with an empty hand and no levels set straight to the spawn x.
        passage.m_6227_(passage.m_49966_(), abyss, pos, walker, InteractionHand.MAIN_HAND, hit)
        assertEquals(AbyssData.spawnLocation.x, walker.x)
    }

    @Test
    fun `a bank opens its owner's bank and drops itself`() {
        val level = Level(false)
        val player = ServerPlayer(level)
        val bank = ItemLibrary.bank
        bank.m_6227_(bank.m_49966_(), level, pos, player, InteractionHand.MAIN_HAND, hit)
        val menu = player.containerMenu as ContainerBank
        // The menu shows the player's own bank storage, so an item put there after opening appears
        // in slot 0.
        player.rsmc.bank.setItem(0, ItemLibrary.coin.stack(5))
        assertEquals(5, menu.slots[0].item.count)
        assertEquals(bank.m_49954_(), BankContainerProvider.m_5446_())
        // As the test name says, the block drops itself: one stack of count 1 of bank.m_5456_().
        val drops = bank.m_7381_(bank.m_49966_(), LootContext.Builder(level))
        assertEquals(listOf(bank.m_5456_()), drops.map { it.item })
        assertEquals(1, drops.single().count)
    }

    @Test
    fun `rock types drop their stone`() {
        // Each rock type drops a single stack of its block's item.
        assertSame(Blocks.f_50652_.m_5456_(), RockType.STONE.drops(Random()).single().item)
        assertSame(Blocks.f_50259_.m_5456_(), RockType.END_STONE.drops(Random()).single().item)
    }
}
