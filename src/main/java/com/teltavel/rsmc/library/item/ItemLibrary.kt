/*
 * Holds the mod's blocks and items in two deferred registers and exposes each entry as a delegated
 * property, with the material kit systems as fields. The item and block helpers here are also what
 * kits and nested objects call to register, so they only work once BLOCKS and ITEMS exist. A block
 * given a tab also gets a block item of the same name, made from the block when the item is built.
 * All entries must be queued before register(bus) runs.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.block.BannerBlock
import com.teltavel.rsmc.block.BlockAbyssal
import com.teltavel.rsmc.block.BlockAbyssalPassage
import com.teltavel.rsmc.block.BlockBank
import com.teltavel.rsmc.getValue
import com.teltavel.rsmc.item.ItemElementalStaff
import com.teltavel.rsmc.item.ItemSkillCape
import com.teltavel.rsmc.item.ItemStaff
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.kits.BerryKits
import com.teltavel.rsmc.library.item.kits.CombinationStaves
import com.teltavel.rsmc.library.item.kits.CraftingKits
import com.teltavel.rsmc.library.item.kits.CropKits
import com.teltavel.rsmc.library.item.kits.FishKits
import com.teltavel.rsmc.library.item.kits.FruitKits
import com.teltavel.rsmc.library.item.kits.GemKits
import com.teltavel.rsmc.library.item.kits.GodKits
import com.teltavel.rsmc.library.item.kits.HerbKits
import com.teltavel.rsmc.library.item.kits.JewelryItems
import com.teltavel.rsmc.library.item.kits.LeatherKits
import com.teltavel.rsmc.library.item.kits.MetalKits
import com.teltavel.rsmc.library.item.kits.OreKits
import com.teltavel.rsmc.library.item.kits.RuneKits
import com.teltavel.rsmc.library.item.kits.WoodKits
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.util.deferred
import net.minecraft.world.item.BlockItem
import net.minecraft.world.item.CreativeModeTab
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.material.Material
import net.minecraftforge.eventbus.api.IEventBus
import net.minecraftforge.registries.ForgeRegistries
import net.minecraftforge.registries.RegistryObject

/**
 * Every block and item of the mod. The registers come first: the kits below register their items
 * while this object is still being built.
 */
object ItemLibrary {
    private val BLOCKS = ForgeRegistries.BLOCKS.deferred()
    private val ITEMS = ForgeRegistries.ITEMS.deferred()

    fun <T : Item> item(name: String, supplier: () -> T): RegistryObject<T> = ITEMS.register(name, supplier)

    /**
     * A plain item with only a tab; props hands it a fresh Item.Properties on each call.
     */
    fun item(name: String, tab: CreativeModeTab) = item(name) { Item(tab.props) }

    /**
     * Registers a block, and its item in [tab] unless that is null.
     */
    fun <T : Block> block(name: String, tab: CreativeModeTab?, supplier: () -> T): RegistryObject<T> =
        BLOCKS.register(name, supplier).also { block ->
            if (tab != null) item(name) { BlockItem(block.get(), tab.props) }
        }

    /**
     * Calling this builds the object first, so every field, kit and the init block below have
     * queued their entries before the registers join the bus.
     */
    fun register(bus: IEventBus) {
        BLOCKS.register(bus)
        ITEMS.register(bus)
    }

    /**
     * A fresh builder on each call, so no two blocks share properties.
     */
    private fun stone() = BlockBehaviour.Properties.of(Material.STONE)

    val bank by block("bank", ItemGroups.special) { BlockBank(stone()) }
    val banner by block("banner", ItemGroups.special) { BannerBlock(BlockBehaviour.Properties.of(Material.WOOD)) }
    val gemOre by block("gem_ore", ItemGroups.smithing) { Block(stone()) }
    val abyssalPassage by block("abyssal_passage", ItemGroups.special) { BlockAbyssalPassage(stone()) }

    /** The abyss obstacles, each with the skill that passes it; the first two are broken, not clicked. */
    val abyssObstacles = listOf(
        Triple("rock", false, "mining"), Triple("tendrils", false, "woodcutting"),
        Triple("boil", true, "firemaking"), Triple("eyes", true, "thieving"), Triple("gap", true, "agility")
    ).map { (key, isRightClick, skill) ->
        block("abyss_$key", ItemGroups.special) { BlockAbyssal(stone(), isRightClick, key, { Skills[skill] }) }
    }

    val coin by item("coin", ItemGroups.special)
    val emptyBirdNest by item("empty_bird_nest", ItemGroups.farming)
    val godswordShard by item("godsword_shard", ItemGroups.meleeWeapons)
    val animaExtractor by item("anima_extractor", ItemGroups.magic)
    val graniteMaul by item("granite_maul", ItemGroups.meleeWeapons)
    val bonecrusher by item("bonecrusher", ItemGroups.magic)
    val runeEssence by item("rune_essence", ItemGroups.runecrafting)
    /**
     * Given no creative tab; its useful stacks carry a skill in their tag, made by
     * ItemSkillCape.getItem.
     */
    val skillCape by item("skill_cape") { ItemSkillCape(Item.Properties()) }
    val staff by item("staff") { ItemStaff(ItemGroups.magicWeapons.props) }
    val elementalStaff by item("elemental_staff") { ItemElementalStaff(ItemGroups.magicWeapons.props) }

    /**
     * Reading these fields builds each kit object, and building a kit registers its items into
     * ITEMS while this object is still being built.
     */
    val jewelry = JewelryItems
    val crafting = CraftingKits
    val gem = GemKits
    val metal = MetalKits
    val wood = WoodKits
    val rune = RuneKits
    val ore = OreKits
    val fish = FishKits
    val fruit = FruitKits
    val berry = BerryKits
    val crop = CropKits
    val herb = HerbKits
    val leather = LeatherKits
    val god = GodKits
    val barrows = Barrows
    val potion = Potions

    init {
        // No field holds CombinationStaves, so this touch is what builds it and queues its steam
        // staff.
        CombinationStaves
    }

    /**
     * A nested object is built on first use, not with ItemLibrary; the barrows and potion fields
     * above are that first use, which queues its item.
     */
    object Barrows {
        val ancientBar by ItemLibrary.item("ancient_bar", ItemGroups.barrows)
    }

    object Potions {
        /**
         * Private, so super potions are only handed out with their tag set by makeSuperPotion.
         */
        private val superPotion by ItemLibrary.item("super_potion", ItemGroups.herblore)
        const val dose3 = 3
        const val dose4 = 4

        /** A super potion of [dose] doses, brewed from [ingredient]. */
        fun makeSuperPotion(ingredient: Item, dose: Int = dose3): ItemStack = superPotion.stack().apply {
            // The ingredient is kept as its registry name text, so the tag holds no item
            // reference.
            orCreateTag.putString("ingredient", ingredient.registryName.toString())
            // Defaults to dose3: makeSuperPotion(x) gives 3 doses, makeSuperPotion(x, dose4) gives
            // 4; any other int is stored unchecked.
            orCreateTag.putInt("dose", dose)
        }
    }
}

/**
 * Fresh properties in this tab on every read, as callers change them.
 */
val CreativeModeTab.props: Item.Properties
    get() = Item.Properties().tab(this)
