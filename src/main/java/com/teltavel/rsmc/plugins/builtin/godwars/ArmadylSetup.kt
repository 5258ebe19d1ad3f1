/*
 * Passes each Armadyl builder object to the builtin DropTables under its own table name. The
 * loading context parameter goes unused.
 */
package com.teltavel.rsmc.plugins.builtin.godwars

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.plugins.api.data.PluginLoadingContext

internal object ArmadylSetup : (DropTables, PluginLoadingContext) -> Unit {
    override fun invoke(builtin: DropTables, context: PluginLoadingContext) {
        builtin("gw.boss.armadyl", ArmadylBossDrops)
        builtin("gw.bodyguard.armadyl", ArmadylBodyguardDrops)
    }
}
