/*
 * Carries one boolean from a client. The server stores it in the sender's persistent data under
 * KEY, where isActive reads it back.
 */
package com.teltavel.rsmc.packets

import net.minecraft.network.FriendlyByteBuf
import net.minecraft.world.entity.LivingEntity
import net.minecraftforge.network.NetworkEvent
import java.util.function.Supplier

/**
 * Sent by a player's client to arm or disarm the special attack of the weapon it holds.
 */
class SetSpecialActive(val active: Boolean) {
    fun encode(buf: FriendlyByteBuf) {
        buf.writeBoolean(active)
    }

    companion object {
        private const val KEY = "specialActive"

        fun decode(buf: FriendlyByteBuf) = SetSpecialActive(buf.readBoolean())

        fun handle(message: SetSpecialActive, context: Supplier<NetworkEvent.Context>) {
            val ctx = context.get()
            // The work is queued onto the main thread because network handlers do not run there.
            // sender is null for messages that arrive on a client, so nothing is toggled in that
            // case.
            ctx.enqueueWork { ctx.sender?.let { toggle(it, message.active) } }
            ctx.packetHandled = true
        }

        /**
         * getBoolean returns false for a key that was never set, so a special attack starts
         * disarmed.
         */
        fun isActive(entity: LivingEntity) = entity.persistentData.getBoolean(KEY)

        fun toggle(entity: LivingEntity, active: Boolean) {
            entity.persistentData.putBoolean(KEY, active)
        }
    }
}
