/*
 * Checks equipment after the mod has started. It covers the details registered for the granite
 * maul, jewelry, every skill cape and every staff, and buying a skill cape with gold on a
 * server-side and a client-side player. It also covers the texture paths, colour indexes and
 * colours that each equipment renderer's layers give. Every test reads the shared registries
 * (ItemLibrary, EquipmentDetails, Guides), so the Started object must run first.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.client.Textures
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.item.equipment.DecoratedEquipmentRenderer
import com.teltavel.rsmc.item.equipment.DragonEquipmentRenderer
import com.teltavel.rsmc.item.equipment.EquipmentRenderer
import com.teltavel.rsmc.item.equipment.HandJewelryRenderer
import com.teltavel.rsmc.item.equipment.NeckJewelryRenderer
import com.teltavel.rsmc.item.equipment.UndecoratedEquipmentRenderer
import com.teltavel.rsmc.item.equipment.layer.IndexedColorLayer
import com.teltavel.rsmc.item.equipment.layer.SkillCapeIconLayer
import com.teltavel.rsmc.library.Started
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.plugins.builtin.items.equipment.buySkillCape
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.AttackTimes
import com.teltavel.rsmc.skill.combat.CombatType
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats
import com.teltavel.rsmc.skill.combat.equipment.detail.EquipmentDetails
import com.teltavel.rsmc.skill.combat.getEquipmentDetails
import com.teltavel.rsmc.skill.guide.Guides
import com.teltavel.rsmc.util.translate
import net.minecraft.client.model.HumanoidModel
import net.minecraft.nbt.CompoundTag
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.level.Level
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class EquipmentTest {
    /**
     * Touching the Started object runs its initializer once, which starts the mod so the
     * registries read below are filled.
     */
    init {
        Started
    }

    /**
     * JUnit builds a new test instance per method by default, so each test gets its own player on
     * a server-side Level. The purchase test changes this player's skill level, gold and
     * inventory; layerIndexes only reads textures for it.
     */
    private val player = ServerPlayer(Level(false))

    @Test
    fun `builtin details of the granite maul, jewelry, skill capes and staves, and a detail's guide`() {
        // The maul's entry must exist. Its weapon details carry the maul attack time and a special
        // attack costing 50 energy. Its guide title must equal what m_41786_ returns for a fresh
        // maul stack.
        val maul = EquipmentDetails[ItemLibrary.graniteMaul]!!
        val weapon = maul.weaponDetails!!
        assertEquals(AttackTimes.GRANITE_MAUL, weapon.attackTime)
        assertEquals(50.0, weapon.spec!!.energyCost)
        assertEquals(ItemLibrary.graniteMaul.stack().m_41786_(), maul.guide!!.title)
        // The shared jewelry entry exists but, unlike the maul's, has no guide.
        assertNull(EquipmentDetails["jewelry"]!!.guide)

        val ring = ItemLibrary.jewelry.ring.getItem(ItemLibrary.crafting.gold, ItemLibrary.gem.diamond)
        // A gold and diamond ring resolves to the very same jewelry entry object, and that entry
        // holds exactly one jewelry stat.
        assertSame(EquipmentDetails["jewelry"], ring.getEquipmentDetails())
        assertEquals(1, ring.getEquipmentDetails()!!.jewelryStats.size)

        for (skill in Skills) {
            val cape = ItemLibrary.skillCape.getItem(skill)
            // Each skill's cape has exactly one equip requirement: level 100 in that same skill.
            val requirement = cape.getEquipmentDetails()!!.getEquipRequirements(cape)!!.single()
            assertEquals(skill to 100, requirement.skill to requirement.level)
            // The guide key is built from the skill name. Its title is the translated cape name
            // with the translated skill name filled in.
            assertEquals(translate("item.rsmc.skill_cape", translate("skill.${skill.name}")), Guides["skillCape.${skill.name}"]!!.title)
            // After TRIMMED is set on the stack's tag, the details for that stack must give
            // defence 9 for each hit stat, plus prayer at 4.
            cape.orCreateTag.putBoolean(ItemSkillCape.TRIMMED, true)
            assertEquals(EquipmentStats.hitStats.associate { it.defence to 9 } + (Skills.PRAYER!! to 4), cape.getEquipmentDetails()!!.stats)
        }
        // Every wood's staff is a magic weapon with the staff attack time and a guide filed under
        // the staves category.
        for (wood in ItemLibrary.wood) {
            val staff = ItemLibrary.staff.getItem(wood).getEquipmentDetails()!!
            assertEquals(CombatType.MAGIC to AttackTimes.STAFF, staff.type to staff.weaponDetails!!.attackTime)
            assertEquals("guide.magic.category.staves", staff.guide!!.category)
        }
    }

    @Test
    fun `a skill cape is bought with gold on the server, refused on the client when gold is short`() {
        // Prayer is raised to 100, the cape's requirement, and 100,000 gold is added so the
        // purchase can pay.
        val prayer = Skills.PRAYER!!
        player.rsmc.skills[prayer].currentLevel = 100
        player.rsmc.addGoldPieces(player, 100_000)
        // An unknown skill name is tried first. The gold check below shows it charged nothing,
        // since only one cape price is taken.
        buySkillCape(player, "nothing")
        buySkillCape(player, prayer.name)
        assertEquals(100_000 - ItemSkillCape.VALUE, player.rsmc.goldPieces)
        // The bought cape is found by comparing, by identity, the skill read from each inventory
        // stack.
        assertTrue(player.inventory.items.any { getSkill(it) === prayer })

        // A player on a client-side Level has the required level but no gold. The only message it
        // gets is the translated not-enough-gold text.
        val client = ServerPlayer(Level(true)).apply { rsmc.skills[prayer].currentLevel = 100 }
        buySkillCape(client, prayer.name)
        assertEquals(listOf(translate("guide.skill_cape.not_enough_gold")), client.messages)
    }

    /**
     * Pairs each layer's texture path, resolved for the shared player and a maul stack, with its
     * colour index. Layers that are not IndexedColorLayer give null.
     */
    private fun EquipmentRenderer.layerIndexes() = layers.map { layer ->
        layer.getTexture(player, ItemLibrary.graniteMaul.stack()).path to (layer as? IndexedColorLayer)?.index
    }

    @Test
    fun `renderers draw their textures with their colour indexes`() {
        val model = { HumanoidModel<ServerPlayer>() }
        val armor = "textures/models/armor"
        // Decorated armour has base, trim and crest layers in that order, and only the base is
        // indexed, at 0.
        assertEquals(
            listOf("$armor/steel_base.png" to 0, "$armor/steel_trim.png" to null, "$armor/steel_crest.png" to null),
            DecoratedEquipmentRenderer("steel", model).layerIndexes()
        )
        // The dragon renderer puts the named detail texture between base and trim; only the paths
        // are compared here.
        assertEquals(listOf("$armor/dragon_base.png", "$armor/dragon_detail.png", "$armor/dragon_trim.png", "$armor/dragon_crest.png"),
            DragonEquipmentRenderer("dragon", "dragon_detail", model).layerIndexes().map { it.first })
        // An undecorated renderer has a single unindexed layer.
        assertEquals(listOf("$armor/bone.png" to null), UndecoratedEquipmentRenderer("bone", true, model).layerIndexes())
        // Hand jewelry indexes the metal layer 1 and the gem layer 2. Neck jewelry has three
        // layers indexed 1, 1 and 2.
        assertEquals(listOf("$armor/jewelry/ring_metal.png" to 1, "$armor/jewelry/ring_gem.png" to 2), HandJewelryRenderer("ring").layerIndexes())
        assertEquals(listOf(1, 1, 2), NeckJewelryRenderer().layerIndexes().map { it.second })

        val ring = ItemLibrary.jewelry.ring.getItem(ItemLibrary.crafting.gold, ItemLibrary.gem.diamond)
        // Each ring layer takes its colour from the ring stack: the first from the gold, the
        // second from the diamond, matching the indexes above.
        assertEquals(listOf(0xE8B923, 0xD8F4F4), HandJewelryRenderer("ring").layers.map { it.getColor(player, ring) })
        // The decoration tag holds a colour under the key "1". Only the trim layer, second in the
        // list, takes it; base and crest stay 0xFFFFFF.
        val trimmed = ItemLibrary.graniteMaul.stack().apply { orCreateTag.put("decoration", CompoundTag().apply { putInt("1", 0x123456) }) }
        assertEquals(listOf(0xFFFFFF, 0x123456, 0xFFFFFF), DecoratedEquipmentRenderer("steel", model).layers.map { it.getColor(player, trimmed) })

        val cape = ItemLibrary.skillCape.getItem(Skills.PRAYER!!)
        // The icon layer gives the skill's cape texture for a cape and the missing texture for a
        // maul stack.
        assertEquals(Skills.PRAYER!!.capeTexture, SkillCapeIconLayer.getTexture(player, cape))
        assertEquals(Textures.missing, SkillCapeIconLayer.getTexture(player, ItemLibrary.graniteMaul.stack()))
    }
}
