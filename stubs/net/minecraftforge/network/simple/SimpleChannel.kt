// Stand-in of the game (Minecraft/Forge/Mojang library) for building and running the mod outside it.
package net.minecraftforge.network.simple

import net.minecraft.network.FriendlyByteBuf
import net.minecraft.resources.ResourceLocation
import net.minecraft.server.level.ServerPlayer
import net.minecraftforge.network.NetworkEvent
import net.minecraftforge.network.PacketDistributor
import java.util.function.Supplier

class SimpleChannel(private val name: ResourceLocation) {
    private class Message<M>(
        val encoder: (M, FriendlyByteBuf) -> Unit,
        val decoder: (FriendlyByteBuf) -> M,
        val handler: (M, Supplier<NetworkEvent.Context>) -> Unit
    )

    private val messages = HashMap<Class<*>, Message<*>>()

    fun <M : Any> registerMessage(
        index: Int,
        type: Class<M>,
        encoder: (M, FriendlyByteBuf) -> Unit,
        decoder: (FriendlyByteBuf) -> M,
        handler: (M, Supplier<NetworkEvent.Context>) -> Unit
    ) {
        messages[type] = Message(encoder, decoder, handler)
    }

    /**
     * Ignores the target and handles the message at once in this process with a null sender,
     * unlike Forge, which sends it over the network.
     */
    fun <M : Any> send(target: PacketDistributor.PacketTarget, message: M) = deliver(message, null)

    private fun <M : Any> deliver(message: M, sender: ServerPlayer?) {
        @Suppress("UNCHECKED_CAST")
        val registered = messages[message.javaClass] as? Message<M> ?: error("${message.javaClass.name} is not registered on $name")
        val buffer = FriendlyByteBuf()
        registered.encoder(message, buffer)
        val context = NetworkEvent.Context(sender)
        registered.handler(registered.decoder(buffer), Supplier { context })
    }
}
