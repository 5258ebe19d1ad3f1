/*
 * Gives a mob variant a weighted pool of spells read from config and draws one from that pool
 * whenever the mob picks a spell.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.scripts.variant

import com.teltavel.rsmc.codec.singleValue
import com.teltavel.rsmc.magic.spell.MagicSpell
import com.teltavel.rsmc.magic.spell.MagicSpells
import com.teltavel.rsmc.mobvariant.MobVariantScript
import com.teltavel.rsmc.util.IndexedList
import com.teltavel.rsmc.util.Weighted
import com.teltavel.rsmc.util.getRandomItem
import com.teltavel.rsmc.util.weighted
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.level.Level
import java.util.Random
import kotlin.random.asKotlinRandom

class RandomSpellSelect(
    val spells: IndexedList<Weighted<MagicSpell>>
) : MobVariantScript {

    companion object {
        /**
         * The whole config is one value: an indexed list of weighted spells.
         */
        val CODEC = IndexedList.codec(MagicSpells.codec.weighted())
            .singleValue(::RandomSpellSelect, RandomSpellSelect::spells)
    }

    override val usesMagic: Boolean = true

    override fun selectSpell(self: LivingEntity, other: LivingEntity, world: Level, random: Random): MagicSpell? {
        // The Java Random becomes a Kotlin Random so the weighted draw uses the random source the
        // caller passes in.
        return spells.getRandomItem(random.asKotlinRandom())
    }
}
