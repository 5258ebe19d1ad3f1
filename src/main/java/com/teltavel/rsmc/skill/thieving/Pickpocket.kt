package com.teltavel.rsmc.skill.thieving

import com.teltavel.rsmc.codec.COMPONENT_CODEC
import com.teltavel.rsmc.codec.nullableFieldOf
import com.teltavel.rsmc.codec.recordCodec
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.droptable.Drop
import com.teltavel.rsmc.droptable.DropSource
import com.teltavel.rsmc.droptable.DropTableContext
import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.guide.Guide
import com.teltavel.rsmc.skill.guide.icon.ItemStackGuideIcon
import com.teltavel.rsmc.screen.tooltip.Tooltip
import com.teltavel.rsmc.trading.TraderKey
import com.teltavel.rsmc.util.translate
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import com.teltavel.rsmc.util.inventory.addItems
import com.mojang.serialization.Codec
import net.minecraft.Util
import net.minecraft.network.chat.Component
import net.minecraft.world.damagesource.DamageSource
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack

/**
 * Represents a pickpocket target.
 *
 * @param key The [TraderKey] of the pickpocket target.
 * @param icon The [ItemStack] representing a pickpocket target.
 * @param requirements The [SkillRequirements] to pickpocket the target.
 * @param baseChance The base chance of successfully pickpocketing the target.
 * @param failureMessage The message sent when a pickpocket attempt fails.
 */
class Pickpocket(
    val key: TraderKey,
    val requirements: SkillRequirements,
    val icon: ItemStack,
    val displayName: Component,
    val baseChance: Double,
    val failureMessage: Component?,
    val successMessage: Component?,
    val drop: Drop?
) : PluginObject {

    /** Lazily load the Pickpocket Guide. */
    override val guide: Guide by lazy {
        // Built on first access, not at construction.
        Guide(
            title = displayName,
            icon = ItemStackGuideIcon(icon),
            description = Tooltip.one(translate(DESCRIPTION, displayName)),
            requirements = requirements,
            category = CATEGORY,
            notification = translate(NOTIFICATION, displayName)
        )
    }

    /**
     * Worked out once at construction. The match uses identity (===), and a target with no
     * Thieving requirement gets level 0.
     */
    private val thievingLevel =
        requirements
            // Get Thieving requirement.
            .firstOrNull { it.skill === Skills.THIEVING }
            // Get level of requirement.
            ?.level
            // Or 0 for no level requirement.
            ?: 0

    /**
     * @param attacker The pickpocketing [Player].
     * @param target The target [LivingEntity].
     */
    fun doPickpocket(attacker: Player, target: LivingEntity) {
        // The empty-slot check runs before the roll, so a full inventory stops the attempt without
        // risking damage.
        val inv = PlayerInventoryManager(attacker)

        // If no empty slots, attacker cannot pickpocket this target.
        // Return early.
        if (!inv.hasEmptySlots) {
            attacker.m_6352_(translate("info.inventory.full"), Util.f_137441_)
            return
        }

        // Based on random chance/attempts,
        // grant the pickpocketed ItemStack, otherwise harm the attacker.
        val rng = attacker.m_21187_()

        // Calculate the actual success rate based on attacker's skill level.
        val effectiveness = attacker.rsmc.skills.getOrNull(Skills.THIEVING)?.getEffectiveness(thievingLevel) ?: 1.0

        // Apply the actual success rate to influence the pickpocket outcome:
        val actualChance = (1 - baseChance) * effectiveness + baseChance
        // Success needs next < actualChance, and nextDouble is in [0, 1). actualChance moves from
        // baseChance toward 1 as effectiveness rises: baseChance 0.5 with effectiveness 0.4 gives
        // 0.5 * 0.4 + 0.5 = 0.7. With no Thieving skill the fallback of 1.0 gives 1, so the
        // attempt always succeeds.
        val next = rng.nextDouble()
        // Failed Pickpocket, send failure message and harm attacker.
        if (next >= actualChance) {
            failureMessage?.also { attacker.m_6352_(it, Util.f_137441_) }
            attacker.m_6469_(DamageSource("pickpocket"), 1f)
        } else {

            // Success, drop item(s)
            // retrieve the respective ItemStack drops:
            val drops = drop?.let {
                // Only built when a drop is configured.
                val context = DropTableContext.create(target, attacker, source = DropSource.PICKPOCKET)
                DropTables.getDrops(context, it)
            }

            // Got drops:
            if (drops != null) {
                // If there are no drops, just message saying nothing happens.
                if (drops.isEmpty()) {
                    attacker.m_6352_(translate("info.general.nothing_happens"), Util.f_137441_)
                    // An empty roll returns here, so no success message is sent and the
                    // requirements are not applied.
                    return
                }

                // Sent before the items are added.
                successMessage?.let { attacker.m_6352_(it, Util.f_137441_) }

                inv.addItems(drops)

                // Apply the requirements to the attacker.
                requirements.applyAll(attacker)

            } else {

                // If there are no drops, just message saying nothing happens.
                attacker.m_6352_(translate("info.general.nothing_happens"), Util.f_137441_)

            }
        }
    }

    companion object {

        /**
         * Translation keys, formatted with displayName.
         */
        private const val CATEGORY = "guide.thieving.pickpocket.category"
        private const val DESCRIPTION = "guide.thieving.pickpocket.description"
        private const val NOTIFICATION = "guide.thieving.pickpocket.notification"

        val CODEC: Codec<Pickpocket> = recordCodec {
            // Field order must match the constructor parameters, because ::Pickpocket takes them
            // positionally. The nullable fields may be left out of the data.
            it.group(
                TraderKey.CODEC.fieldOf("key").forGetter(Pickpocket::key),
                SkillRequirements.CODEC.fieldOf("requirements").forGetter(Pickpocket::requirements),
                ItemStack.CODEC.fieldOf("icon").forGetter(Pickpocket::icon),
                COMPONENT_CODEC.fieldOf("displayName").forGetter(Pickpocket::displayName),
                Codec.DOUBLE.fieldOf("baseChance").forGetter(Pickpocket::baseChance),
                COMPONENT_CODEC.nullableFieldOf("failureMessage").forGetter(Pickpocket::failureMessage),
                COMPONENT_CODEC.nullableFieldOf("successMessage").forGetter(Pickpocket::successMessage),
                Drop.CODEC.nullableFieldOf("drop").forGetter(Pickpocket::drop)
            ).apply(it, ::Pickpocket)
        }
    }
}
