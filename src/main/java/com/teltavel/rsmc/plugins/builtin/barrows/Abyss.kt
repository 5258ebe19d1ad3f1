/*
 * Marks a level as the abyss when m_46472_() equals AbyssData.dimension.
 */
package com.teltavel.rsmc.plugins.builtin.barrows

import com.teltavel.rsmc.world.abyss.AbyssData
import net.minecraft.world.level.Level

val Level.isAbyss: Boolean
    get() = m_46472_() == AbyssData.dimension
