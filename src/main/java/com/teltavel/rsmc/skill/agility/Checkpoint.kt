package com.teltavel.rsmc.skill.agility

import com.teltavel.rsmc.codec.recordCodec
import com.teltavel.rsmc.skill.SkillRequirements
import com.mojang.serialization.Codec

/**
 * A place on an agility course.
 *
 * @param previous the checkpoints the entity may come from; empty allows any.
 * @param requirements checked, with the course's, and applied when the checkpoint is reached.
 */
class Checkpoint(
    val region: Region,
    val previous: List<String>,
    val requirements: SkillRequirements
) {
    companion object {
        val CODEC: Codec<Checkpoint> = recordCodec { i ->
            i.group(
                Region.CODEC.fieldOf("region").forGetter(Checkpoint::region),
                Codec.STRING.listOf().optionalFieldOf("previous", emptyList()).forGetter(Checkpoint::previous),
                SkillRequirements.orEmptyFor(Checkpoint::requirements),
            ).apply(i, ::Checkpoint)
        }
    }
}
