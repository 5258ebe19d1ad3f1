/*
 * Opens the mod's one network channel and registers its two message types. register() must run
 * before either message is sent or received.
 */
package com.teltavel.rsmc.packets

import com.teltavel.rsmc.util.rsmcRL
import net.minecraftforge.network.NetworkRegistry
import net.minecraftforge.network.PacketDistributor
import net.minecraftforge.network.simple.SimpleChannel

object RSMCPacketHandler {
    private const val PROTOCOL = "1"

    /**
     * Client and server each accept only the same PROTOCOL string, so a peer with a different
     * version is refused.
     */
    val channel: SimpleChannel =
        NetworkRegistry.newSimpleChannel(rsmcRL("main"), { PROTOCOL }, PROTOCOL::equals, PROTOCOL::equals)

    fun register() {
        // Discriminators 0 and 1 identify each message on the wire, so changing them breaks
        // communication between peers that disagree.
        channel.registerMessage(0, EntityHealHurtMessage::class.java, EntityHealHurtMessage::encode, EntityHealHurtMessage::decode, EntityHealHurtMessage::handle)
        channel.registerMessage(1, SetSpecialActive::class.java, SetSpecialActive::encode, SetSpecialActive::decode, SetSpecialActive::handle)
    }

    fun <M : Any> send(target: PacketDistributor.PacketTarget, message: M) = channel.send(target, message)
}
