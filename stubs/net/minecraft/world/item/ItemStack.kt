// Stand-in of the game (Minecraft/Forge/Mojang library) for building and running the mod outside it.
package net.minecraft.world.item

import com.mojang.serialization.Codec
import com.mojang.serialization.codecs.RecordCodecBuilder
import net.minecraft.core.Registry
import net.minecraft.nbt.CompoundTag
import net.minecraft.network.chat.Component
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.level.ItemLike
import java.util.Optional

class ItemStack(item: ItemLike?, count: Int = 1, var tag: CompoundTag? = null) {
    private val stored: Item? = item?.m_5456_()
    private var stackSize = count
    /**
     * Held apart from the tag, so CODEC and m_150942_ ignore it, whereas the game stores the
     * custom name inside the tag.
     */
    private var customName: Component? = null

    val isEmpty get() = stored == null || stored === Items.AIR || stackSize <= 0
    val item: Item get() = if (isEmpty) Items.AIR else stored!!
    var count: Int
        get() = if (isEmpty) 0 else stackSize
        set(value) { stackSize = value }
    val maxStackSize get() = item.maxStackSize

    val orCreateTag: CompoundTag get() = tag ?: CompoundTag().also { tag = it }
    var damageValue: Int
        get() = tag?.getInt("Damage") ?: 0
        set(value) { orCreateTag.putInt("Damage", maxOf(0, value)) }

    fun m_41720_() = item
    fun m_41613_() = count
    fun m_150930_(item: Item) = this.item === item

    fun m_41786_(): Component = customName ?: item.m_7626_(this)
    fun m_41788_() = customName != null
    fun setHoverName(name: Component?) = apply { customName = name }

    fun copy(): ItemStack = if (isEmpty) EMPTY else ItemStack(stored, stackSize, tag?.copy()).also { it.customName = customName }

    /**
     * Applies the full amount, whereas the game also skips creative players and lets Unbreaking
     * cancel some of the damage.
     */
    fun <T : LivingEntity> hurtAndBreak(amount: Int, entity: T, onBroken: (T) -> Unit) {
        if (entity.level.isClientSide || item.maxDamage <= 0) return
        damageValue += amount
        if (damageValue >= item.maxDamage) {
            onBroken(entity)
            shrink(1)
            damageValue = 0
        }
    }

    fun shrink(amount: Int) = grow(-amount)
    fun grow(amount: Int) { count += amount }

    override fun toString() = "$count $item"

    companion object {
        @JvmField
        val EMPTY = ItemStack(null)

        @JvmField
        val CODEC: Codec<ItemStack> = RecordCodecBuilder.create { instance ->
            instance.group(
                Registry.ITEM.byNameCodec().fieldOf("id").forGetter { it.item },
                Codec.INT.fieldOf("Count").forGetter { it.count },
                CompoundTag.CODEC.optionalFieldOf("tag").forGetter { Optional.ofNullable(it.tag) }
            ).apply(instance) { item, count, tag -> ItemStack(item, count, tag.orElse(null)) }
        }

        @JvmStatic
        fun m_150942_(a: ItemStack, b: ItemStack) = a.item === b.item && a.tag == b.tag
    }
}
