// Stand-in of the game (Minecraft/Forge/Mojang library) for building and running the mod outside it.
package net.minecraft.network

import net.minecraft.core.BlockPos
import java.nio.ByteBuffer

/**
 * Growable buffer with its own read index; block positions are written as three ints, not as the
 * game's single packed long.
 */
class FriendlyByteBuf {
    private var buffer = ByteBuffer.allocate(64)
    private var readerIndex = 0

    private fun room(size: Int): ByteBuffer {
        if (buffer.remaining() < size) {
            buffer = ByteBuffer.allocate(maxOf(buffer.capacity() * 2, buffer.position() + size)).put(buffer.flip())
        }
        return buffer
    }

    private fun <T> read(size: Int, value: T): T = value.also { readerIndex += size }

    fun writeInt(value: Int) = apply { room(4).putInt(value) }
    fun writeFloat(value: Float) = apply { room(4).putFloat(value) }
    fun writeBoolean(value: Boolean) = apply { room(1).put(if (value) 1 else 0) }
    fun writeBlockPos(pos: BlockPos) = writeInt(pos.x).writeInt(pos.y).writeInt(pos.z)

    fun readInt() = read(4, buffer.getInt(readerIndex))
    fun readFloat() = read(4, buffer.getFloat(readerIndex))
    fun readBoolean() = read(1, buffer.get(readerIndex) != 0.toByte())
    fun readBlockPos() = BlockPos(readInt(), readInt(), readInt())
}
