package com.teltavel.rsmc.plugins.builtin.mobs

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.plugins.api.data.PluginLoadingContext
import com.teltavel.rsmc.plugins.api.data.builtin

/**
 * A mob's own drop table, stored in DropTables under [name].
 */
class BasicDrops(val name: String) {
    /**
     * Registers a builtin that hands [block] a function storing the table it builds under [name].
     */
    operator fun invoke(block: (PluginLoadingContext, table: (DropTables.Builder.() -> Unit) -> Unit) -> Unit) {
        DropTables.builtin { context -> block(context) { this(this@BasicDrops.name, it) } }
    }
}

/** The variant drops the table of [drops] when its mob dies. */
fun basicDrops(builder: MobVariants.Builder, drops: BasicDrops) = builder.drop(drops.name)
