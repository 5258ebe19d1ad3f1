/*
 * Tracks an entity's progress through a course of named checkpoints by storing the name of the
 * last checkpoint reached as a string in the entity's persistent data, keyed by the course string.
 * updateProgress finds the first checkpoint whose region contains the entity and checks the course
 * requirements. It advances only when the stored name is an allowed predecessor, then
 * setCheckpoint writes the new name and applies the merged course and checkpoint requirements.
 * Courses are read through CODEC and build their guide lazily from the same fields.
 */
package com.teltavel.rsmc.skill.agility

import com.teltavel.rsmc.codec.COMPONENT_CODEC
import com.teltavel.rsmc.codec.mapCodec
import com.teltavel.rsmc.codec.recordCodec
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.screen.tooltip.Tooltip
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.guide.Guide
import com.teltavel.rsmc.skill.guide.icon.GuideIcon
import com.teltavel.rsmc.skill.guide.icon.ItemStackGuideIcon
import com.teltavel.rsmc.util.IndexedList
import com.teltavel.rsmc.util.getStringOrNull
import com.teltavel.rsmc.util.translate
import com.mojang.serialization.Codec
import java.util.Optional
import kotlin.jvm.optionals.getOrNull
import net.minecraft.nbt.CompoundTag
import net.minecraft.network.chat.Component
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.ItemStack

class AgilityCourse(
    private val displayName: Component,
    private val description: IndexedList<Component>,
    private val requirements: SkillRequirements,
    private val checkpoints: Map<String, Checkpoint>,
    private val icon: ItemStack?
) : PluginObject {
    /**
     * Built on first access, because createGuide reads the constructor fields.
     */
    override val guide: Guide? by lazy { createGuide(this) }

    /**
     * Records the checkpoint the entity is standing in, if the course requirements are met
     * and the stored checkpoint is one of its allowed predecessors.
     */
    fun updateProgress(entity: LivingEntity, course: String) {
        // If regions overlap, the entry that comes first in map iteration wins; when no region
        // matches, progress is left untouched.
        val matchingCheckpoint = getMatchingCheckpoint(entity) ?: return
        val checkpointName = matchingCheckpoint.key
        val checkpoint = matchingCheckpoint.value

        if (!requirements.checkAndNotify(entity)) return

        val data = entity.persistentData
        val stored = data.getStringOrNull(course)

        // Re-entering the same checkpoint does nothing, so its requirements are not applied again
        // on every call while the entity stays inside it.
        if (stored == checkpointName) return

        // An empty previous set marks a checkpoint reachable from any state, including no stored
        // value; e.g. with previous = {"start"}, only a stored "start" passes, and a null stored
        // value is rejected.
        val canSet = checkpoint.previous.isEmpty() || checkpoint.previous.contains(stored)
        if (canSet) {
            setCheckpoint(entity, course, data, checkpointName, checkpoint)
        }
    }

    private fun getMatchingCheckpoint(entity: LivingEntity): Map.Entry<String, Checkpoint>? {
        val pos = entity.m_20182_()
        val dimension = entity.f_19853_.m_46472_()

        return checkpoints.entries
            .firstOrNull {
                it.value.region.contains(pos, dimension)
            }
    }

    private fun setCheckpoint(
        player: LivingEntity,
        course: String, data: CompoundTag,
        checkpointName: String, checkpoint: Checkpoint
    ) {
        // The name is written before the merged check, so progress is recorded even when the
        // merged requirements fail and nothing is applied.
        data.m_128359_(course, checkpointName)
        val checkpointReq = SkillRequirements.merge(this.requirements, checkpoint.requirements)
        if (!checkpointReq.checkAndNotify(player)) return
        if (!player.f_19853_.m_5776_()) {
            checkpointReq.applyAll(player)
        }
    }

    companion object {
        private const val CATEGORY = "guide.agility.course.category"
        private const val NOTIFICATION = "guide.agility.course.notification"

        /**
         * Falls back to the empty guide icon when the course has no icon.
         */
        private fun createGuide(course: AgilityCourse): Guide = with(course) {
            Guide(
                displayName, icon?.let(::ItemStackGuideIcon) ?: GuideIcon.empty, Tooltip.mapped(description),
                requirements, CATEGORY, translate(NOTIFICATION, displayName)
            )
        }

        /**
         * The optional icon is wrapped in Optional for encoding and unwrapped to null when absent.
         */
        val CODEC: Codec<AgilityCourse> = recordCodec { i ->
            i.group(
                COMPONENT_CODEC.fieldOf("name").forGetter(AgilityCourse::displayName),
                COMPONENT_CODEC.mapCodec("line", "lines").forGetter(AgilityCourse::description),
                SkillRequirements.CODEC.fieldOf("requirements").forGetter(AgilityCourse::requirements),
                Codec.unboundedMap(Codec.STRING, Checkpoint.CODEC).fieldOf("checkpoints")
                    .forGetter(AgilityCourse::checkpoints),
                ItemStack.CODEC.optionalFieldOf("icon").forGetter { Optional.ofNullable(it.icon) },
            ).apply(i) { displayName, description, requirements, checkpoints, icon ->
                AgilityCourse(displayName, description, requirements, checkpoints, icon.getOrNull())
            }
        }
    }
}
