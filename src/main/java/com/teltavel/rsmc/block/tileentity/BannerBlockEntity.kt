/*
 * Keeps the custom name a banner was placed with, to put back on the stack made from its block.
 */
package com.teltavel.rsmc.block.tileentity

import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.tileentity.BlockEntityLibrary
import net.minecraft.core.BlockPos
import net.minecraft.network.chat.Component
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.block.entity.BlockEntity
import net.minecraft.world.level.block.state.BlockState

/**
 * A placed banner; it keeps the custom name of the stack it was placed from.
 */
class BannerBlockEntity(pos: BlockPos, state: BlockState) : BlockEntity(BlockEntityLibrary.banner, pos, state) {
    private var name: Component? = null

    fun fromItem(stack: ItemStack) {
        // A stack without a custom name clears any name kept earlier.
        name = if (stack.m_41788_()) stack.m_41786_() else null
    }

    fun setCustomNameComponent(name: Component) {
        this.name = name
    }

    /**
     * Only the name is put back; the rest of the stack comes from the block.
     */
    fun getItem(): ItemStack = blockState.block.stack().apply { name?.let(::setHoverName) }
}
