// Stand-in of the game (Minecraft/Forge/Mojang library) for building and running the mod outside it.
package net.minecraftforge.event.entity.player

import net.minecraft.world.InteractionHand
import net.minecraft.world.entity.player.Player
import net.minecraftforge.event.entity.living.LivingEvent
import net.neoforged.bus.api.ICancellableEvent

open class PlayerEvent(val player: Player) : LivingEvent(player)

open class PlayerInteractEvent(player: Player, val hand: InteractionHand) : PlayerEvent(player) {
    class RightClickItem(player: Player, hand: InteractionHand) : PlayerInteractEvent(player, hand), ICancellableEvent
}
