/*
 * Drives the decoded drarevia:all_biomes source through getNoiseBiome at quart coordinates, as the
 * game does. It runs against registries holding all, some, or too few overworld biomes. It checks
 * that a cave biome wins over the surface biome, that a biome the registry lacks becomes plains
 * without listing plains twice, and that decoding fails when plains itself is absent.
 */
package com.drarevia.worldgen;

import static com.drarevia.LoadedMod.BIOME_SOURCES;
import static com.drarevia.LoadedMod.decode;
import static host.IslandHost.OVERWORLD_BIOMES;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarevia.world.IslandBiome;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.Holder;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.biome.Climate;
import org.junit.jupiter.api.Test;

class IslandBiomeSourceTest {
    private static BiomeSource source(Set<String> biomes) {
        // Each call decodes a new source bound to a fresh registry holding exactly these biome
        // paths.
        return decode(BIOME_SOURCES, "drarevia:all_biomes", biomes);
    }

    private static String biome(BiomeSource source, int quartX, int quartY, int quartZ) {
        return source.getNoiseBiome(quartX, quartY, quartZ, new Climate.Sampler()).getRegisteredName();
    }

    @Test
    void givesTheCaveBiomeOrElseTheSurfaceBiomeAtQuartPositions() {
        BiomeSource source = source(OVERWORLD_BIOMES);
        // Quart (0, 17, 0) is block (0, 68, 0), at spawn.
        assertEquals("minecraft:plains", biome(source, 0, 17, 0));
        // Quart 375 is block 1500, out at sea; block 375 is sunflower plains.
        assertEquals("minecraft:deep_ocean", biome(source, 375, 10, 0));
        // Under the northern mountains, block y -12 and y 80.
        assertEquals("minecraft:deep_dark", biome(source, 0, -3, -250));
        assertEquals("minecraft:jagged_peaks", biome(source, 0, 20, -250));
        // With every biome present, each IslandBiome contributes its own holder.
        assertEquals(IslandBiome.ALL.length, source.possibleBiomes().size());
    }

    @Test
    void aBiomeTheRegistryLacksFallsBackToPlainsListedOnce() {
        Set<String> biomes = new HashSet<>(OVERWORLD_BIOMES);
        biomes.remove("mushroom_fields");
        BiomeSource source = source(biomes);
        // Quart z -450 is block z -1800, whose mushroom_fields was just removed from the registry,
        // so it reads as plains.
        assertEquals("minecraft:plains", biome(source, 0, 17, -450));
        List<Holder<Biome>> possible = source.possibleBiomes();
        assertEquals(IslandBiome.ALL.length - 1, possible.size());
        // Plains appears once, although it now also stands in for the missing biome.
        assertEquals(possible.size(), new HashSet<>(possible).size());
    }

    @Test
    void aRegistryWithoutPlainsFails() {
        // Plains is the fallback, so decoding itself must fail, naming minecraft:plains, when the
        // registry lacks it.
        IllegalStateException e = assertThrows(IllegalStateException.class, () -> source(Set.of("forest", "ocean")));
        assertTrue(e.getMessage().contains("minecraft:plains"));
    }
}
