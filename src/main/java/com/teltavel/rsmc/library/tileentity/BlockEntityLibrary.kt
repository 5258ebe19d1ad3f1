package com.teltavel.rsmc.library.tileentity

import com.teltavel.rsmc.block.tileentity.BannerBlockEntity
import com.teltavel.rsmc.getValue
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.util.deferred
import net.minecraft.world.level.block.entity.BlockEntityType
import net.minecraftforge.eventbus.api.IEventBus
import net.minecraftforge.registries.ForgeRegistries

/**
 * Registers the mod's block entity types on a deferred register. register(bus) must attach it to
 * the mod event bus, or the types are never created.
 */
object BlockEntityLibrary {
    private val BLOCK_ENTITIES = ForgeRegistries.BLOCK_ENTITIES.deferred()

    /**
     * The banner type creates BannerBlockEntity instances and is valid only on ItemLibrary.banner.
     * The null is the data-fixer type, so no data fixing is applied.
     */
    val banner: BlockEntityType<BannerBlockEntity> by BLOCK_ENTITIES.register("banner") {
        BlockEntityType.Builder.of(::BannerBlockEntity, ItemLibrary.banner).build(null)
    }

    fun register(bus: IEventBus) = BLOCK_ENTITIES.register(bus)
}
