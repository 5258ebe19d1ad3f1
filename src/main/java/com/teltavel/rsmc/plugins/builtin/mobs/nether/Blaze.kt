/*
 * Registers the blaze as a monster with a Combat(25) task, then builds its mob variant keyed by
 * the entity's registry path. The variant uses magic combat, the shared basic drops plus a medium
 * clue, and a spell-picking script. Finally the BlazeDrops table is added to that same shared drop
 * set.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.nether

import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.plugins.builtin.mobs.BasicDrops
import com.teltavel.rsmc.plugins.builtin.mobs.addMonsterWithTask
import com.teltavel.rsmc.plugins.builtin.mobs.basicDrops
import com.teltavel.rsmc.plugins.builtin.mobs.scripts.slayertask.Combat
import com.teltavel.rsmc.plugins.builtin.mobs.scripts.variant.RandomSpellSelect
import com.teltavel.rsmc.magic.spell.MagicSpells
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.CombatType
import com.teltavel.rsmc.util.toIndexedList
import com.teltavel.rsmc.util.weighted
import net.minecraft.world.entity.EntityType
import net.minecraft.world.item.Items

class Blaze : BuiltinPlugin {

    override fun setup() {
        addMonsterWithTask(
            "Blazes",
            Items.BLAZE_ROD::stack,
            { listOf(EntityType.BLAZE) },
            45,
            listOf(Combat(25))
        )

        MobVariants.builtin {
            // The !! throws if the blaze entity type has no registry name, which stops setup
            // before the variant is stored.
            val path = EntityType.BLAZE.registryName!!.path
            set(path, MobVariants.Builder().apply {
                with(Skills) {
                    skills {
                    }
                }
                bonuses {
                }
                basicDrops(this, drops)
                drop("clue.medium")
                uses(CombatType.MAGIC)
                properties {
                }
                // If no spell named fireBolt is registered, listOfNotNull leaves the list empty,
                // so the script gets no spells instead of failing.
                scripts.add(RandomSpellSelect(listOfNotNull(MagicSpells["fireBolt"]?.weighted()).toIndexedList()))
            }.getVariant(listOf(EntityType.BLAZE)))
        }

        // The second argument builds the blaze's own drop table
        drops { _, table ->
            table(BlazeDrops)
        }
    }

    companion object {
        /**
         * This one BasicDrops instance is passed to the variant builder and then filled by the
         * drops block in setup.
         */
        val drops = BasicDrops("blaze")
    }
}
