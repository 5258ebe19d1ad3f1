/*
 * Registers the built-in villager pickpocketing targets. setup calls one helper per profession,
 * and each helper passes its tuning to make: thieving level and xp, base success, icon, chat
 * texts, an optional clue table name and a builder for extra drops. make writes a drop table and a
 * Pickpocket into the builtin registries. The two entries are linked only by the string
 * "villager.<id>", built from the profession's m_150028_() result. seed turns a kit system into a
 * table of seed drops.
 */
package com.teltavel.rsmc.plugins.builtin.pickpockets

import com.teltavel.rsmc.droptable.DropTable
import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.dropTable
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.ItemKit
import com.teltavel.rsmc.library.kit.KitSystem
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.thieving.Pickpocket
import com.teltavel.rsmc.skill.thieving.Pickpockets
import com.teltavel.rsmc.trading.TraderKey
import com.teltavel.rsmc.util.text

import net.minecraft.network.chat.Component
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.npc.VillagerProfession
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.Items

class BuiltinPickpockets : BuiltinPlugin {

    /**
     * Fifteen professions are registered, one make call each; removing a call removes both that
     * profession's drop table and its Pickpocket.
     */
    override fun setup() {
        nitwit()
        general()
        librarian()
        shepherd()
        toolSmith()
        weaponSmith()
        butcher()
        fisherman()
        cartographer()
        armorer()
        leatherWorker()
        cleric()
        mason()
        farmer()
        fletcher()
    }

    /**
     * With a null clue and an empty builder, make adds no entries to the table it registers for
     * this profession.
     */
    private fun nitwit() = make(
        VillagerProfession.f_35596_,
        0,
        10.0,
        0.65,
        { ItemStack(Items.f_42616_) },
        text("Nitwit"),
        text("<Nitwit> Get out of there!"),
        text("You successfully pickpocket the nitwit!"),
        null,
        {},
    )

    private fun general() = make(
        VillagerProfession.f_35585_,
        5,
        25.0,
        0.6,
        { ItemStack(Items.f_42616_) },
        text("Villagers"),
        text("<Villager> Get out of there!"),
        text("You successfully pickpocket the villager!"),
        "clue.beginner",
        {},
    )

    /**
     * From this level upward, baseSuccess equals 0.6 − 0.005 × level, e.g. level 30 gives 0.45 and
     * level 60 gives 0.3. The two entries above sit higher, at 0.6 for level 5 and 0.65 for level
     * 0.
     */
    private fun librarian() = make(
        VillagerProfession.f_35594_,
        10,
        50.0,
        0.55,
        { ItemStack(Items.f_42616_) },
        text("Librarians"),
        text("<Librarian> Stay out of my pockets!"),
        text("You successfully pickpocket the librarian!"),
        "clue.beginner",
        {},
    )

    private fun shepherd() = make(
        VillagerProfession.f_35597_,
        15,
        75.0,
        0.525,
        { ItemStack(Items.f_42616_) },
        text("Shepherds"),
        text("<Shepherd> Stay out of my pockets!"),
        text("You successfully pickpocket the shepherd!"),
        "clue.beginner",
        {}
    )

    /**
     * From level 20 onward, xp equals 10 × (level − 10): level 20 gives 100, level 45 gives 350
     * and level 60 gives 500.
     */
    private fun toolSmith() = make(
        VillagerProfession.f_35598_,
        20,
        100.0,
        0.5,
        { ItemStack(Items.f_42616_) },
        text("Tool Smiths"),
        text("<Tool Smith> What do you think you're doing?"),
        text("You successfully pickpocket the tool smith!"),
        "clue.beginner",
        {}
    )

    /**
     * Same level, xp and base success as the tool smith; only the profession and texts differ.
     */
    private fun weaponSmith() = make(
        VillagerProfession.f_35599_,
        20,
        100.0,
        0.5,
        { ItemStack(Items.f_42616_) },
        text("Weapon Smiths"),
        text("<Weapon Smith> What do you think you're doing?"),
        text("You successfully pickpocket the weapon smith!"),
        "clue.beginner",
        {}
    )

    private fun butcher() = make(
        VillagerProfession.f_35587_,
        25,
        150.0,
        0.475,
        { ItemStack(Items.f_42616_) },
        text("Butchers"),
        text("<Butcher> Trying to steal from me?"),
        text("You successfully pickpocket the butcher!"),
        "clue.easy",
        {},
    )

    private fun fisherman() = make(
        VillagerProfession.f_35591_,
        30,
        200.0,
        0.45,
        { ItemStack(Items.f_42616_) },
        text("Fishermen"),
        text("<Fisherman> Trying to steal from me?"),
        text("You successfully pickpocket the fisherman!"),
        "clue.easy",
        {},
    )

    private fun cartographer() = make(
        VillagerProfession.f_35588_,
        35,
        250.0,
        0.425,
        { ItemStack(Items.f_42616_) },
        text("Cartographers"),
        text("<Cartographer> Trying to steal from me?"),
        text("You successfully pickpocket the cartographer!"),
        "clue.easy",
        {},
    )

    /**
     * Armorer, leather worker and cleric share one tier: level 40, 300 xp, 0.4 base success and
     * the medium clue.
     */
    private fun armorer() = make(
        VillagerProfession.f_35586_,
        40,
        300.0,
        0.4,
        { ItemStack(Items.f_42616_) },
        text("Armorsmiths"),
        text("<Armorsmith> I don't think so!"),
        text("You successfully pickpocket the armorsmith!"),
        "clue.medium",
        {},
    )

    private fun leatherWorker() = make(
        VillagerProfession.f_35593_,
        40,
        300.0,
        0.4,
        { ItemStack(Items.f_42616_) },
        text("Leather Workers"),
        text("<Leather Worker> I don't think so!"),
        text("You successfully pickpocket the leather worker!"),
        "clue.medium",
        {},
    )

    private fun cleric() = make(
        VillagerProfession.f_35589_,
        40,
        300.0,
        0.4,
        { ItemStack(Items.f_42616_) },
        text("Clerics"),
        text("<Cleric> I don't think so!"),
        text("You successfully pickpocket the cleric!"),
        "clue.medium",
        {},
    )

    private fun mason() = make(
        VillagerProfession.f_35595_,
        45,
        350.0,
        0.375,
        { ItemStack(Items.f_42616_) },
        text("Masons"),
        text("<Mason> I don't think so!"),
        text("You successfully pickpocket the mason!"),
        "clue.medium",
        {},
    )

    /**
     * Builds a drop table of seeds from every kit in [kits] accepted by [filter].
     */
    private fun <T : ItemKit> seed(
        kits: KitSystem<T>,
        max: Int = 1,
        seedItem: (T) -> Item,
        filter: (T) -> Boolean,
    ): DropTable = dropTable {
        // Each kit the filter accepts adds one entry for its seed item with a count range of
        // 1..max, so the default max of 1 yields exactly one seed per roll of that entry.
        for (kit in kits.filter(filter)) {
            item(seedItem(kit), 1..max)
        }
    }

    /**
     * The only profession whose builder adds drops. Its filter accepts every crop kit, so each
     * crop contributes its seed and the table grows with ItemLibrary.crop.
     */
    private fun farmer() = make(
        VillagerProfession.f_35590_,
        50,
        400.0,
        0.35,
        { ItemStack(Items.f_42616_) },
        text("Farmers"),
        text("<Farmer> Cor blimey, mate! What you doin' in me pockets?"),
        text("You successfully pickpocket the farmer!"),
        "clue.medium",
        { table(seed(ItemLibrary.crop, seedItem = { it.seed }, filter = { true })) },
    )

    /**
     * Highest level requirement in this list, paired with the lowest base success.
     */
    private fun fletcher() = make(
        VillagerProfession.f_35592_,
        60,
        500.0,
        0.3,
        { ItemStack(Items.f_42616_) },
        text("Fletchers"),
        text("<Fletcher> Absolutely not!"),
        text("You successfully pickpocket the fletcher!"),
        "clue.medium",
        {},
    )

    /**
     * Registers the drop table first, then the Pickpocket, which refers to that table through
     * drops(tableName) using the same string.
     */
    private fun make(
        profession: VillagerProfession,
        level: Int,
        xp: Double,
        baseSuccess: Double,
        icon: () -> ItemStack,
        title: Component,
        failure: Component,
        success: Component,
        clue: String?,
        makeTable: DropTables.Builder.() -> Unit,
    ) {
        // Computed once, so the registered table and the drops(...) reference below always use an
        // identical name.
        val tableName = "villager.${profession.m_150028_()}"
        DropTables.builtin {
            set(tableName, dropTable {
                // Custom entries from makeTable are added before the clue table; a null clue adds
                // nothing.
                makeTable()
                clue?.let { table(it) }
            })
        }

        // The Pickpocket is keyed by the unprefixed id, while its table name carries the
        // "villager." prefix. icon() is called once here, so the stored ItemStack is the one made
        // at registration.
        Pickpockets.builtin {
            set(
                profession.m_150028_(),
                Pickpocket(
                    TraderKey(EntityType.f_20492_, profession, null),
                    SkillRequirements { thieving(level, xp) },
                    icon(),
                    title,
                    baseSuccess,
                    failure,
                    success,
                    drops(tableName),
                )
            )
        }
    }
}
