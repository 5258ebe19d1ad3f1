/*
 * Wires the plugin system together. It holds one PluginManager over the mod's data managers, a
 * JavaScript object provider rooted at the plugins directory, and the list of builtin script
 * classes. Its builtin setups run once, when the object is first accessed. Each server start then
 * calls load, which refills every manager after its dependencies. At that point each manager
 * reruns the builtins added to it before decoding plugin files.
 */
package com.teltavel.rsmc.plugins

import com.google.gson.Gson
import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.item.plugin.healing.BuiltinHealingItemsSetupAction
import com.teltavel.rsmc.item.plugin.healing.Healing
import com.teltavel.rsmc.item.plugin.variant.ItemVariants
import com.teltavel.rsmc.magic.spell.MagicSpells
import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.plugins.api.script.BaseScript
import com.teltavel.rsmc.plugins.api.script.jsr.JSRObjectProvider
import com.teltavel.rsmc.plugins.builtin.SkillRemove
import com.teltavel.rsmc.plugins.builtin.SkillRequired
import com.teltavel.rsmc.plugins.builtin.block.ExpPerItem
import com.teltavel.rsmc.plugins.builtin.godwars.ArmadylSetup
import com.teltavel.rsmc.plugins.builtin.godwars.BandosSetup
import com.teltavel.rsmc.plugins.builtin.godwars.GodWarsDropSetup
import com.teltavel.rsmc.plugins.builtin.godwars.Saradomin
import com.teltavel.rsmc.plugins.builtin.items.equipment.GraniteMaul
import com.teltavel.rsmc.plugins.builtin.items.equipment.MiscItems
import com.teltavel.rsmc.plugins.builtin.mobs.nether.Blaze
import com.teltavel.rsmc.plugins.builtin.mobs.scripts.slayertask.Combat
import com.teltavel.rsmc.plugins.builtin.mobs.scripts.variant.RandomSpellSelect
import com.teltavel.rsmc.plugins.builtin.mobs.scripts.variant.SizeCheck
import com.teltavel.rsmc.plugins.builtin.mobs.scripts.variant.Venomous
import com.teltavel.rsmc.plugins.builtin.pickpockets.BuiltinPickpockets
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.action.SkillActions
import com.teltavel.rsmc.skill.combat.equipment.detail.EquipmentDetails
import com.teltavel.rsmc.skill.combat.equipment.special.scripts.misc.ResetCooldown
import com.teltavel.rsmc.skill.construction.Constructions
import com.teltavel.rsmc.skill.guide.Guides
import com.teltavel.rsmc.skill.herblore.data.PotionIngredients
import com.teltavel.rsmc.skill.slayer.SlayerMonsters
import com.teltavel.rsmc.skill.thieving.Pickpockets
import com.teltavel.rsmc.treasuretrails.ClueDifficulties
import com.teltavel.rsmc.treasuretrails.Clues
import net.minecraftforge.event.server.ServerStartingEvent
import net.minecraftforge.eventbus.api.SubscribeEvent
import java.nio.file.Path
import kotlin.reflect.KClass

/**
 * The mod's plugins: the data managers, the builtin plugins and setups (set up once, run at every
 * load) and the builtin script classes. Plugin data is loaded from [directory] when the server
 * starts.
 */
object RSMCPlugins {
    /**
     * The path is relative, so it resolves against the process's working directory, e.g.
     * config/rsmc/plugins inside the server folder.
     */
    val directory: Path = Path.of("config", "rsmc", "plugins")

    /**
     * The list order is not the load order on its own: PluginManager.ordered puts each manager
     * after its declared dependencies. MobVariants therefore always follows Skills and
     * MagicSpells.
     */
    val pluginManager = PluginManager(
        Gson(),
        listOf(
            Skills, MagicSpells, EquipmentDetails, Guides, SkillActions, PotionIngredients, Constructions, Healing,
            ItemVariants, ClueDifficulties, Clues, DropTables, Pickpockets, SlayerMonsters, MobVariants
        )
    )

    /**
     * BaseScript's wrapped codecs ask this provider for any script whose id does not start with
     * "builtin/".
     */
    val externalObjectProvider = JSRObjectProvider(directory)

    /**
     * BaseScript.codec finds a builtin script by comparing each class's builtin/<script
     * type>/<simple name> id. A class left out of this list cannot be named from plugin data.
     */
    val builtinScripts: List<KClass<out BaseScript>> = listOf(
        SkillRemove::class, SkillRequired::class, ExpPerItem::class, RandomSpellSelect::class, SizeCheck::class,
        Venomous::class, ResetCooldown::class, Combat::class
    )

    /**
     * An object's initialiser runs once, on first access, so these setups are not repeated at
     * later server starts.
     */
    init {
        listOf(Blaze(), BuiltinPickpockets(), MiscItems(), GraniteMaul()).forEach { it.setup() }
        Healing.builtin(BuiltinHealingItemsSetupAction)
        DropTables.builtin(GodWarsDropSetup)
        DropTables.builtin(ArmadylSetup)
        DropTables.builtin(BandosSetup)
        Saradomin.setup()
    }

    @SubscribeEvent
    fun onServerStarting(event: ServerStartingEvent) {
        // Runs at every server start, so opening another world reloads all plugin data from disk.
        // The server's registry access is passed into the loading context.
        pluginManager.load(directory, event.server.registryAccess())
    }
}
