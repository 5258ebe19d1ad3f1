/*
 * Lets a block state's property be read as state[property].
 */
package com.teltavel.rsmc.block

import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.level.block.state.properties.Property

operator fun <T : Comparable<T>> BlockState.get(property: Property<T>): T = m_61143_(property)
