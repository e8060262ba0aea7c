/*
 * Checks that every IslandBiome names a real vanilla overworld biome and that each ocean maps to
 * the expected deep ocean.
 */
package com.drarevia.world;

import static com.drarevia.world.IslandBiome.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.IslandHost;

import org.junit.jupiter.api.Test;

class IslandBiomeTest {
    @Test
    void everyBiomeIsAMinecraftBiome() {
        for (IslandBiome biome : IslandBiome.ALL) {
            // resourceId must be the bare id under the minecraft namespace.
            assertEquals("minecraft:" + biome.id(), biome.resourceId());
            // The id is also the failure message, so a bad entry is named in the report.
            assertTrue(IslandHost.OVERWORLD_BIOMES.contains(biome.id()), biome.id());
        }
    }

    @Test
    void eachOceanHasItsDeepVariant() {
        // Warm and lukewarm oceans share one deep variant, DEEP_LUKEWARM_OCEAN.
        assertEquals(DEEP_LUKEWARM_OCEAN, WARM_OCEAN.deepVariant());
        assertEquals(DEEP_LUKEWARM_OCEAN, LUKEWARM_OCEAN.deepVariant());
        assertEquals(DEEP_OCEAN, OCEAN.deepVariant());
        assertEquals(DEEP_COLD_OCEAN, COLD_OCEAN.deepVariant());
        assertEquals(DEEP_FROZEN_OCEAN, FROZEN_OCEAN.deepVariant());
    }
}
