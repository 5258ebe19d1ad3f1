/*
 * Posts BiomeLoadingEvents on the Forge bus for a vanilla forest, a vanilla icy biome and a biome
 * in the rsmc namespace, each starting with the same two vanilla ore placements, and checks which
 * features and spawns remain afterwards. It then places features directly into a test level on a 9
 * by 9 floor, and grows yew trees from seeded randoms to check their block layout.
 */
package com.teltavel.rsmc.world

import com.teltavel.rsmc.library.Started
import com.teltavel.rsmc.library.entity.EntityLibrary
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.world.gen.feature.tree.YewTreeFeature
import net.minecraft.core.BlockPos
import net.minecraft.core.Direction
import net.minecraft.core.Holder
import net.minecraft.data.worldgen.placement.OrePlacements
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.entity.MobCategory
import net.minecraft.world.level.Level
import net.minecraft.world.level.biome.Biome
import net.minecraft.world.level.biome.Biomes
import net.minecraft.world.level.block.Blocks
import net.minecraft.world.level.block.RotatedPillarBlock
import net.minecraft.world.level.levelgen.GenerationStep.Decoration
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature
import net.minecraft.world.level.levelgen.feature.Feature
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration
import net.minecraft.world.level.levelgen.placement.PlacedFeature
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.common.world.BiomeGenerationSettingsBuilder
import net.minecraftforge.common.world.MobSpawnSettingsBuilder
import net.minecraftforge.event.world.BiomeLoadingEvent
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import java.util.Random

class WorldGenTest {
    init {
        Started
    }

    /**
     * Builds generation settings holding the two ore placements, posts the event and returns it,
     * so a test can read what the handlers left in its builders.
     */
    private fun load(name: ResourceLocation, category: Biome.BiomeCategory): BiomeLoadingEvent {
        val generation = BiomeGenerationSettingsBuilder()
        generation.m_204201_(Decoration.UNDERGROUND_ORES, OrePlacements.f_195309_)
        generation.m_204201_(Decoration.UNDERGROUND_ORES, OrePlacements.f_195303_)
        return BiomeLoadingEvent(name, category, generation, MobSpawnSettingsBuilder()).also(MinecraftForge.EVENT_BUS::post)
    }

    @Test
    fun `a vanilla biome gets the listed features and spawns and loses disabled ores`() {
        val forest = load(Biomes.f_48205_.m_135782_(), Biome.BiomeCategory.FOREST)
        val ores = forest.generation.getFeatures(Decoration.UNDERGROUND_ORES)
        // The first of the two ores is removed from the forest and the second stays, alongside the
        // mod's coal ore.
        assertFalse(OrePlacements.f_195309_ in ores)
        assertTrue(OrePlacements.f_195303_ in ores)
        assertTrue(ItemLibrary.ore.coal.placed.holder.get() in ores)
        val vegetation = forest.generation.getFeatures(Decoration.VEGETAL_DECORATION)
        assertTrue(ItemLibrary.wood.oak.feature.generated in vegetation)
        assertTrue(ItemLibrary.herb.fellstalk.feature.generated in vegetation)
        assertTrue(ItemLibrary.fruit.cherry.feature.generated in vegetation)
        assertTrue(ItemLibrary.rune.earth.feature.generated in forest.generation.getFeatures(Decoration.SURFACE_STRUCTURES))
        assertTrue(forest.spawns.spawners.getValue(MobCategory.MONSTER).any { it.type === EntityLibrary.goblin.entityType.get() })

        val icy = load(Biomes.f_48152_.m_135782_(), Biome.BiomeCategory.ICY)
        assertEquals(1, icy.generation.getFeatures(Decoration.SURFACE_STRUCTURES).size) // the essence portal
        assertTrue(ItemLibrary.wood.yew.feature.generated in icy.generation.getFeatures(Decoration.VEGETAL_DECORATION))

        // A biome in the rsmc namespace keeps both vanilla ores and gets no vegetation, even
        // though its category is FOREST like the vanilla forest.
        val own = load(ResourceLocation("rsmc", "abyss"), Biome.BiomeCategory.FOREST)
        assertEquals(2, own.generation.getFeatures(Decoration.UNDERGROUND_ORES).size)
        assertTrue(own.generation.getFeatures(Decoration.VEGETAL_DECORATION).isEmpty())
    }

    @Test
    fun `a plant stands only on ground, altar ruins ring their centre and a plain tree has a trunk under leaves`() {
        val level = Level(false)
        // Lays a floor at y 63 from -4 to 4 in x and z; position (9, 64, 9) lies outside it, so
        // the herb placed there has no ground and fails.
        for (x in -4..4) for (z in -4..4) level.m_7731_(BlockPos(x, 63, z), Blocks.f_50652_.m_49966_(), 2)
        // Unwraps the placed feature to its configured feature and calls place directly with
        // Random(1), so the PlacedFeature's placement modifiers are not applied.
        fun place(feature: Holder<PlacedFeature>, pos: BlockPos): Boolean {
            @Suppress("UNCHECKED_CAST")
            val configured = feature.value().feature.value() as ConfiguredFeature<FeatureConfiguration, Feature<FeatureConfiguration>>
            return configured.feature.place(configured.config, level, Random(1), pos)
        }
        val herb = ItemLibrary.herb.guam
        assertTrue(place(herb.feature.generated, BlockPos(4, 64, 4)))
        assertFalse(place(herb.feature.generated, BlockPos(9, 64, 9)))
        assertEquals(listOf(herb.plant, Blocks.f_50016_), listOf(BlockPos(4, 64, 4), BlockPos(9, 64, 9)).map { level.m_8055_(it).block })

        // The altar is placed at (-3, 64, -3), which receives one block, and a second block is
        // expected 2 further in x and 2 back in z.
        assertTrue(place(ItemLibrary.rune.earth.feature.generated, BlockPos(-3, 64, -3)))
        assertSame(Blocks.CHISELED_STONE_BRICKS, level.m_8055_(BlockPos(-3, 64, -3)).block)
        assertSame(Blocks.MOSSY_COBBLESTONE, level.m_8055_(BlockPos(-1, 64, -5)).block)

        val oak = ItemLibrary.wood.oak
        val origin = BlockPos(0, 64, 0)
        assertTrue(place(oak.feature.generated, origin))
        // Counts logs from the origin up to 8 above and subtracts 1, giving the offset of the top
        // log; logs at offsets 0 to 5 count 6 and give a height of 5.
        val height = (0..8).count { level.m_8055_(origin.above(it)).block === oak.log } - 1
        assertTrue(height in 4..6)
        // Leaves are expected two above the top log, and two blocks along +x at the top log's
        // height.
        assertEquals(listOf(oak.leaves, oak.leaves), listOf(origin.above(height + 2), origin.offset(2, height, 0)).map { level.m_8055_(it).block })
    }

    @Test
    fun `a yew has a trunk, sideways branches with leaves at their ends, and a leaf dome`() {
        val wood = ItemLibrary.wood.yew
        val origin = BlockPos(0, 64, 0)
        val height = 10
        val horizontal = Direction.values().filter { it.axis.isHorizontal }
        // The first seed that grows branches: each branch as its row, direction and length.
        val (level, branches) = (0L..50L).asSequence().map { seed ->
            val level = Level(false)
            // Seeds 0 to 50 are tried in order, each in a fresh level with height 10; the first
            // level that has any branch is kept, and first throws if none has one.
            YewTreeFeature(wood).generate(level, Random(seed), origin, height)
            // On rows 3 to 9, each horizontal direction counts the run of logs from 1 up to 3
            // blocks out from the trunk, so two logs east on row 5 become (5, EAST, 2).
            level to (3 until height).flatMap { h ->
                horizontal.map { d ->
                    Triple(h, d, (1..3).takeWhile { level.m_8055_(origin.offset(d.stepX * it, h, d.stepZ * it)).block === wood.log }.size)
                }
            }.filter { it.third > 0 }
        }.first { it.second.isNotEmpty() }

        for (h in 0..height) assertSame(wood.log, level.m_8055_(origin.above(h)).block)
        assertSame(wood.leaves, level.m_8055_(origin.above(height + 2)).block)
        for ((h, d, length) in branches) {
            val end = origin.offset(d.stepX * length, h, d.stepZ * length)
            // The last log of each branch must lie along its direction's axis, with leaves
            // directly above it.
            assertEquals(d.axis, level.m_8055_(end).m_61143_(RotatedPillarBlock.AXIS))
            assertSame(wood.leaves, level.m_8055_(end.above()).block)
        }
    }
}
