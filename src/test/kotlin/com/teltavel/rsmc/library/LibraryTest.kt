/*
 * Checks ItemLibrary and the creative tabs after start. Each tab's icon stack must be of the
 * expected library item, and the special tab must add only the variants flagged to be shown. It
 * also checks that getItem and getDetailsKey turn their arguments into stacks, tint colours,
 * skills and detail keys.
 */
package com.teltavel.rsmc.library

import com.teltavel.rsmc.item.ItemStaff
import com.teltavel.rsmc.item.getSkill
import com.teltavel.rsmc.item.plugin.variant.ItemVariant
import com.teltavel.rsmc.item.plugin.variant.ItemVariants
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.item.colors.JewelryColor
import com.teltavel.rsmc.library.item.kits.CombinationStaves
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.skill.Skills
import net.minecraft.core.NonNullList
import net.minecraft.world.item.ItemStack
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class LibraryTest {
    init {
        Started
    }

    @Test
    fun `each tab shows its supplier's stack and the special tab lists the shown variants`() {
        // Compared by identity, so each tab's icon stack must hold the very item registered in
        // ItemLibrary.
        assertSame(ItemLibrary.metal.rune.sword, ItemGroups.meleeWeapons.m_6976_().item)
        assertSame(ItemLibrary.herb.guam.harvest, ItemGroups.herblore.m_6976_().item)
        assertSame(ItemLibrary.bank.m_5456_(), ItemGroups.special.m_6976_().item)
        // Filling a fresh list through m_6151_ gives the tab's contents. The magic weapons tab
        // holds exactly the two staff items, in this order.
        val magicWeapons = NonNullList.create<ItemStack>().also(ItemGroups.magicWeapons::m_6151_)
        assertEquals(listOf(ItemLibrary.staff, ItemLibrary.elementalStaff), magicWeapons.map { it.item })
        val staff = ItemLibrary.staff.getItem(ItemLibrary.wood.yew)
        // Variants are registered globally under a key, and the boolean decides whether the
        // special tab lists the stack.
        ItemVariants["yew_staff"] = ItemVariant(staff, true)
        ItemVariants["hidden"] = ItemVariant(ItemLibrary.runeEssence.stack(), false)
        val items = NonNullList.create<ItemStack>()
        ItemGroups.special.m_6151_(items)
        assertTrue(items.any { it.item === ItemLibrary.bank.m_5456_() })
        // Exactly one matching stack is listed, the yew staff. The rune essence variant flagged
        // false is left out.
        assertEquals(listOf(staff), items.filter { it.item === ItemLibrary.staff || it.item === ItemLibrary.runeEssence })
    }

    @Test
    fun `getItem gives the stack of its arguments`() {
        val amulet = ItemLibrary.jewelry.amulet.getItem(ItemLibrary.crafting.gold, ItemLibrary.gem.dragonstone)
        // JewelryColor reads index 1 as the metal colour and index 2 as the gem colour, and the
        // same object is the amulet's tint.
        assertEquals(ItemLibrary.crafting.gold.color, JewelryColor(amulet, 1))
        assertEquals(ItemLibrary.gem.dragonstone.color, JewelryColor(amulet, 2))
        assertSame(JewelryColor, tints[ItemLibrary.jewelry.amulet])

        val staff = ItemLibrary.elementalStaff.getItem(ItemLibrary.wood.magic, ItemLibrary.rune.fire)
        // Details keys name only the wood: the fire rune leaves no trace, and an oak steam
        // combination staff gives "staff.oak".
        assertEquals("staff.magic", ItemLibrary.elementalStaff.getDetailsKey(staff))
        val steam = CombinationStaves.steam(ItemLibrary.wood.oak)
        assertEquals("staff.oak", (steam.item as ItemStaff).getDetailsKey(steam))

        val thieving = Skills.THIEVING!!
        val cape = ItemLibrary.skillCape.getItem(thieving)
        assertSame(thieving, getSkill(cape))
        // A cape's key is namespaced and ends in the skill's name, while a staff has no skill.
        assertEquals("rsmc:skill_cape.thieving", ItemLibrary.skillCape.getDetailsKey(cape))
        assertEquals(null, getSkill(staff))
    }
}
