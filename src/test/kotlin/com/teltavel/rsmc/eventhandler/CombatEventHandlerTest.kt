/*
 * Drives the combat handlers by posting Forge events or calling entity hooks on a fresh server
 * level and player. It checks attack gating, equipment wear, two-handed weapons, damage scaling
 * and XP, special attacks, projectile equipment, heal packets, knockback and kills. The nested
 * Seen object records sent packet amounts, the last KillEvent and a one-shot callback for the next
 * OnAttack. sent is cleared per test, but kill and onAttack are not.
 */
package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.event.combat.AttackEvent
import com.teltavel.rsmc.event.combat.KillEvent
import com.teltavel.rsmc.library.Started
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.packets.EntityHealHurtMessage
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.packets.SetSpecialActive
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.AttackInstance
import com.teltavel.rsmc.skill.combat.CombatType
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats
import com.teltavel.rsmc.skill.combat.equipment.detail.EquipmentDetail
import com.teltavel.rsmc.skill.combat.equipment.detail.EquipmentDetails
import com.teltavel.rsmc.skill.combat.equipment.detail.WeaponDetails
import com.teltavel.rsmc.skill.combat.equipment.special.SpecialAttackHelper
import com.teltavel.rsmc.skill.slayer.SlayerMonsters
import com.teltavel.rsmc.util.chest
import com.teltavel.rsmc.util.mainHand
import com.teltavel.rsmc.util.offHand
import net.minecraft.nbt.CompoundTag
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.InteractionHand
import net.minecraft.world.damagesource.DamageSource
import net.minecraft.world.damagesource.EntityDamageSource
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.projectile.Projectile
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.Items
import net.minecraft.world.level.Level
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.event.entity.living.LivingAttackEvent
import net.minecraftforge.event.entity.living.LivingHurtEvent
import net.minecraftforge.event.entity.player.PlayerInteractEvent
import net.minecraftforge.eventbus.api.SubscribeEvent
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class CombatEventHandlerTest {
    /**
     * An object, so its init, and with it the bus and channel registrations, runs once per JVM;
     * its fields are shared by every test.
     */
    object Seen {
        /**
         * Amounts from EntityHealHurtMessage, in order; the tests expect hurts as negative values
         * and heals as positive ones.
         */
        val sent = mutableListOf<Float>()
        var kill: KillEvent? = null
        var onAttack: (() -> Unit)? = null

        @SubscribeEvent
        fun kill(event: KillEvent) { kill = event }

        /**
         * The callback is cleared before it runs, so an attack posted from inside it does not run
         * it again.
         */
        @SubscribeEvent
        fun attack(event: AttackEvent.OnAttack) { onAttack?.also { onAttack = null }?.invoke() }

        init {
            Started
            MinecraftForge.EVENT_BUS.register(this)
            RSMCPacketHandler.channel.registerMessage(0, EntityHealHurtMessage::class.java, EntityHealHurtMessage::encode, EntityHealHurtMessage::decode) { message, _ ->
                sent += message.amount
            }
        }
    }

    /**
     * Referencing Seen here also runs its init before the player is built, and clearing sent
     * scopes it to this test.
     */
    private val level = Level(false).also { Seen.sent.clear() }
    private val player = ServerPlayer(level).apply { random.setSeed(1) }
    /**
     * 1000 health lets damage be read back as 1000 minus health.
     */
    private fun target() = EntityType.f_20492_.create(level).apply { maxHealth = 1000f; health = 1000f }
    private fun worn() = ItemStack(Item(Item.Properties().durability(10)))
    private fun LivingEntity.melee() = m_6469_(EntityDamageSource("player", player), 1f)
    /**
     * Posts a LivingAttackEvent against this entity and reports whether a handler cancelled it.
     */
    private fun LivingEntity.attackCancelled(source: DamageSource = EntityDamageSource("player", player)) =
        MinecraftForge.EVENT_BUS.post(LivingAttackEvent(this, source, 1f)).isCanceled
    private fun level(skill: String, level: Int) { player.rsmc.skills[Skills[skill]!!].currentLevel = level }

    @Test
    fun `an attack is stopped by slayer level, equip requirements and cooldown, and wears equipment`() {
        val blaze = EntityType.BLAZE.create(level).apply { chest = worn() }
        // The player's levels do not meet the blaze's slayer requirement, so the attack is
        // cancelled.
        assertTrue(blaze.attackCancelled())
        // Status-effect damage skips the checks and the wear
        assertFalse(blaze.attackCancelled(EntityDamageSource("status_effect", player)))
        // Neither the cancelled attack nor the status-effect one wore the blaze's chest.
        assertEquals(0, blaze.chest.damageValue)

        val target = target().apply { chest = worn() }
        player.mainHand = ItemLibrary.skillCape.getItem(Skills.PRAYER!!)
        // A prayer skill cape in the main hand fails its equip requirements and cancels the
        // attack.
        assertTrue(target.attackCancelled())
        player.mainHand = ItemStack.EMPTY
        player.offHand = worn()
        // With a worn item in the off hand, the attack passes and wears both that item and the
        // target's chest by 1.
        assertFalse(target.attackCancelled())
        assertEquals(1, player.offHand.damageValue)
        assertEquals(1, target.chest.damageValue)
        // A second attack at once is stopped by the cooldown; 12 ticks later it passes.
        assertTrue(target.attackCancelled())
        level.gameTime += 12
        assertFalse(target.attackCancelled())
    }

    @Test
    fun `holding a two-handed weapon moves the off-hand weapon into the inventory`() {
        // The blaze rod gets weapon details (two-handed, attack time 10, no requirements) before
        // it is put in the off hand.
        EquipmentDetails[Items.BLAZE_ROD] = EquipmentDetail(SkillRequirements.empty, weaponDetails = WeaponDetails(10, isTwoHanded = true))
        player.mainHand = ItemLibrary.graniteMaul.stack()
        player.offHand = Items.BLAZE_ROD.stack()
        MinecraftForge.EVENT_BUS.post(PlayerInteractEvent.RightClickItem(player, InteractionHand.MAIN_HAND))
        assertTrue(player.offHand.isEmpty)
        assertTrue(player.inventory.items.any { it.item === Items.BLAZE_ROD })
    }

    @Test
    fun `combat damage is the calculated hit and gives XP, other damage is times 10, nested damage is kept`() {
        val target = target()
        level("attack", 99)
        level("strength", 99)
        // With attack and strength at 99, a player melee lands for a recalculated amount rather
        // than the 1 passed in.
        assertTrue(target.melee())
        val dealt = 1000f - target.health
        assertTrue(dealt > 0)
        // Attack gets 0.4 XP per point dealt and constitution a third of that; one hurt packet
        // carries the negated amount.
        assertEquals(dealt * 0.4, player.rsmc.skills[Skills["attack"]!!].xp, 1e-4)
        assertEquals(dealt * 0.4 / 3, player.rsmc.skills[Skills.CONSTITUTION!!].xp, 1e-4)
        assertEquals(listOf(-dealt), Seen.sent)

        target.m_6469_(DamageSource("fall"), 2f)
        // Non-combat damage is scaled by 10: a 2-point fall takes 20 health, and a 0-point fall
        // reports false.
        assertEquals(1000f - dealt - 20f, target.health)
        assertFalse(target.m_6469_(DamageSource("fall"), 0f))

        val source = EntityDamageSource("player", player)
        var nested = 0f
        // The callback posts a LivingHurtEvent of 3 for another target during the outer attack,
        // and that amount must come back unchanged.
        Seen.onAttack = { nested = MinecraftForge.EVENT_BUS.post(LivingHurtEvent(target(), source, 3f)).amount }
        // 12 ticks clear the cooldown that the first melee started.
        level.gameTime += 12
        target.m_6469_(source, 1f)
        assertEquals(3f, nested)
    }

    @Test
    fun `a special attack spends energy and the granite maul's resets the cooldown`() {
        player.mainHand = ItemLibrary.graniteMaul.stack()
        SetSpecialActive.toggle(player, true)
        val target = target()
        target.melee()
        // The hit spends 50 of the full 100 and switches the special off.
        assertEquals(50.0, SpecialAttackHelper.getEnergy(player))
        assertFalse(SetSpecialActive.isActive(player))
        // The maul's special reset the cooldown, so attacking again at once is allowed.
        assertFalse(target.attackCancelled())
        level.gameTime += 36
        target.melee()
        // The next melee, with the special off, leaves energy at 50.
        assertEquals(50.0, SpecialAttackHelper.getEnergy(player))
    }

    @Test
    fun `a projectile keeps its owner's equipment bonuses from when it was fired`() {
        player.mainHand = ItemLibrary.skillCape.getItem(Skills.PRAYER!!)
        val arrow = Projectile(EntityType.ITEM, level).apply { owner = player }
        level.addFreshEntity(arrow)
        val equipment = AttackInstance.fromCompoundTag(arrow.persistentData.getCompound("attackInstance")).equipment
        // The arrow's stored attackInstance must hold the ranged defence bonus of 9 from the cape
        // its owner held when the arrow was added.
        assertEquals(9, equipment[EquipmentStats[CombatType.RANGED].defence])
    }

    @Test
    fun `heals are sent unless near full health, knockback is cancelled`() {
        val target = target().apply { health = 990f }
        target.heal(4f)
        target.heal(6f)
        target.heal(1f)
        // From 990, heals of 4 and 6 are sent; the heal of 1 made at 1000 is not.
        assertEquals(listOf(4f, 6f), Seen.sent)
        target.knockback(1.0, 1.0, 0.0)
        assertEquals(0.0, target.deltaMovement.x)
    }

    @Test
    fun `a kill counts for the slayer task, drops the loot share entry and posts a kill event`() {
        val blaze = EntityType.BLAZE.create(level)
        // Sets a blaze task with 2 remaining, plus lootShare entries keyed by the blaze's id and
        // by 0.
        player.rsmc.slayer.apply { monster = SlayerMonsters[EntityType.BLAZE]; remaining = 2 }
        player.persistentData.put("lootShare", CompoundTag().apply { putInt(blaze.id.toString(), 1); putInt("0", 1) })
        blaze.die(EntityDamageSource("player", player))
        // Dying to the player lowers remaining to 1, removes only the blaze's lootShare key, and
        // records a KillEvent whose target is the blaze.
        assertEquals(1, player.rsmc.slayer.remaining)
        assertEquals(setOf("0"), player.persistentData.getCompound("lootShare").allKeys)
        assertSame(blaze, Seen.kill!!.entities.target.entity)
    }
}
