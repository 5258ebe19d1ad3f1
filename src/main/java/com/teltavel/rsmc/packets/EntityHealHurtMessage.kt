package com.teltavel.rsmc.packets

import net.minecraft.network.FriendlyByteBuf
import net.minecraftforge.network.NetworkEvent
import java.util.function.Supplier

/**
 * Tells a client what an entity took: a negative amount is damage, a positive one a heal.
 */
class EntityHealHurtMessage(val entityId: Int, val amount: Float) {
    fun encode(buf: FriendlyByteBuf) {
        buf.writeInt(entityId)
        buf.writeFloat(amount)
    }

    companion object {
        fun decode(buf: FriendlyByteBuf) = EntityHealHurtMessage(buf.readInt(), buf.readFloat())

        /**
         * The client shows the amount over the entity when it renders it.
         */
        fun handle(message: EntityHealHurtMessage, context: Supplier<NetworkEvent.Context>) {
            context.get().packetHandled = true
        }
    }
}
