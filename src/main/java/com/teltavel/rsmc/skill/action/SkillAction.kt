package com.teltavel.rsmc.skill.action

import com.teltavel.rsmc.codec.alternativeCodec
import com.teltavel.rsmc.codec.oneWay
import com.teltavel.rsmc.codec.recordCodec
import com.teltavel.rsmc.event.post
import com.teltavel.rsmc.event.skill.SkillActionEvent
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.guide.Guide
import com.mojang.serialization.Codec
import java.util.Optional
import kotlin.jvm.optionals.getOrNull
import net.minecraft.world.entity.LivingEntity

/**
 * An action that applies its skill requirements on completion and posts a [SkillActionEvent].
 *
 * @param requirements skill requirements checked for access and applied on completion.
 */
class SkillAction(
    val requirements: SkillRequirements,
    override val guide: Guide? = null
) : PluginObject {
    /** The key this action is registered under in [SkillActions]. */
    val key: String
        get() = SkillActions.keyFor(this)!!

    /**
     * Called when the entity completes this action, applying the requirements.
     *
     * @param entity The entity completing the action.
     * @param multiplier Scales the applied amounts (default 1.0).
     */
    fun onComplete(entity: LivingEntity, multiplier: Number = 1.0) {
        // Requirements are applied before the event is posted, so listeners see the entity after
        // the amounts are applied.
        requirements.applyAll(entity, multiplier)
        post(SkillActionEvent(entity, key))
    }

    /** Returns true if [entity] meets all skill requirements of this action. */
    fun canAccess(entity: LivingEntity): Boolean {
        return requirements.canAccess(entity)
    }

    /** Checks requirements, notifying the entity if they are not met, and returns whether it can proceed. */
    fun checkAndNotify(entity: LivingEntity): Boolean {
        return requirements.checkAndNotify(entity)
    }

    companion object {
        /**
         * Shared action with empty requirements and no guide.
         */
        val empty = SkillAction(SkillRequirements.empty, null)

        /**
         * A missing "guide" field decodes to a null guide, and a null guide is written by leaving
         * the field out.
         */
        private val FULL_CODEC: Codec<SkillAction> = recordCodec { i ->
            i.group(
                SkillRequirements.CODEC.fieldOf("requirements").forGetter(SkillAction::requirements),
                Guide.CODEC.optionalFieldOf("guide").forGetter { Optional.ofNullable(it.guide) },
            ).apply(i) { requirements, guide -> SkillAction(requirements, guide.getOrNull()) }
        }

        // Accepts a bare requirements definition as an action without a guide
        private val SIMPLE_CODEC: Codec<SkillAction> =
            SkillRequirements.CODEC.oneWay { SkillAction(it) }

        /**
         * Accepts either the full record with "requirements" and an optional "guide", or a bare
         * requirements definition with no guide.
         */
        val CODEC: Codec<SkillAction> = FULL_CODEC.alternativeCodec(SIMPLE_CODEC)
    }
}
