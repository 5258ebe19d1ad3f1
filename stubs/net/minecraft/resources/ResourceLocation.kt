// Stand-in of the game (Minecraft/Forge/Mojang library) for building and running the mod outside it.
package net.minecraft.resources

import com.mojang.serialization.Codec
import com.mojang.serialization.DataResult

class ResourceLocation(val namespace: String, val path: String) {
    init {
        // Fails with IllegalArgumentException, where the game throws its own
        // ResourceLocationException; m_135820_ catches only the former.
        require(namespace.all { it in NAMESPACE_CHARS }) { "Non [a-z0-9_.-] character in namespace of location: $this" }
        require(path.all { it in NAMESPACE_CHARS || it == '/' }) { "Non [a-z0-9/._-] character in path of location: $this" }
    }

    constructor(location: String) : this(location.substringBefore(':', "minecraft").ifEmpty { "minecraft" }, location.substringAfter(':'))

    fun m_135827_() = namespace
    fun m_135815_() = path

    override fun equals(other: Any?) = other is ResourceLocation && namespace == other.namespace && path == other.path
    override fun hashCode() = 31 * namespace.hashCode() + path.hashCode()
    override fun toString() = "$namespace:$path"

    companion object {
        private val NAMESPACE_CHARS = ('a'..'z') + ('0'..'9') + listOf('_', '.', '-')

        @JvmStatic
        fun m_135820_(location: String): ResourceLocation? = try {
            ResourceLocation(location)
        } catch (e: IllegalArgumentException) {
            null
        }

        @JvmField
        val CODEC: Codec<ResourceLocation> = Codec.STRING.comapFlatMap(
            { m_135820_(it)?.let { rl -> DataResult.success(rl) } ?: DataResult.error("Not a valid resource location: $it") },
            ResourceLocation::toString,
        )
    }
}
