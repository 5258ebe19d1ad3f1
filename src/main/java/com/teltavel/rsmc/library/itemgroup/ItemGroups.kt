/*
 * Builds the mod's creative tabs, each named "rsmc.<name>". A plain tab asks its supplier for the
 * icon stack each time the game asks the tab, so nothing is read while the tab is made. The
 * special tab also appends whatever SpecialItemsPopulator adds to the list the game fills.
 */
package com.teltavel.rsmc.library.itemgroup

import net.minecraft.core.NonNullList
import net.minecraft.world.item.CreativeModeTab
import net.minecraft.world.item.ItemStack

/**
 * The mod's creative tabs, each showing its supplier's stack as icon.
 */
object ItemGroups {
    val barrows = tab("barrows", BarrowsItemSupplier)
    val cooking = tab("cooking", CookingItemSupplier)
    val crafting = tab("crafting", CraftingItemSupplier)
    val farming = tab("farming", FarmingItemSupplier)
    val fletching = tab("fletching", FletchingItemSupplier)
    val herblore = tab("herblore", HerbloreItemSupplier)
    val jewelry = tab("jewelry", JewelryItemSupplier)
    val magicArmor = tab("magic_armor", MagicArmorItemSupplier)
    val magic = tab("magic", MagicItemSupplier)
    val magicWeapons = tab("magic_weapons", MagicWeaponsItemSupplier)
    val meleeArmor = tab("melee_armor", MeleeArmorItemSupplier)
    val meleeWeapons = tab("melee_weapons", MeleeWeaponsItemSupplier)
    val rangedArmor = tab("ranged_armor", RangedArmorItemSupplier)
    val rangedWeapons = tab("ranged_weapons", RangedWeaponsItemSupplier)
    val runecrafting = tab("runecrafting", RunecraftingItemSupplier)
    val smithing = tab("smithing", SmithingItemSupplier)
    val tools = tab("tools", ToolsItemSupplier)

    /** Also lists the item variants that are shown in tabs. */
    val special: CreativeModeTab = object : CreativeModeTab("rsmc.special") {
        override fun m_6976_() = SpecialItemSupplier()

        override fun m_6151_(items: NonNullList<ItemStack>) {
            // Super fills the list first, so the populator's stacks land after it in the same
            // list.
            super.m_6151_(items)
            SpecialItemsPopulator(items)
        }
    }

    /**
     * The icon lambda runs on each call to m_6976_, not once, so it may name items that are
     * registered after the tab is made.
     */
    private fun tab(name: String, icon: () -> ItemStack): CreativeModeTab = object : CreativeModeTab("rsmc.$name") {
        override fun m_6976_() = icon()
    }
}
