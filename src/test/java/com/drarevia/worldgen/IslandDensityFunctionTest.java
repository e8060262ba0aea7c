/*
 * Decodes the two density types the noise router names and checks them against IslandLayout. Final
 * density must be positive, meaning solid, a few blocks below the layout's surface and negative,
 * meaning air, a few above. The base function must equal initialDensity exactly, and carving may
 * only lower it.
 */
package com.drarevia.worldgen;

import static com.drarevia.LoadedMod.DENSITY_FUNCTION_TYPES;
import static com.drarevia.LoadedMod.decode;
import static host.IslandHost.OVERWORLD_BIOMES;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarevia.world.IslandLayout;

import net.minecraft.world.level.levelgen.DensityFunction;
import net.minecraft.world.level.levelgen.DensityFunction.SinglePointContext;
import org.junit.jupiter.api.Test;

class IslandDensityFunctionTest {
    /**
     * JUnit builds a new instance for each test, so both functions are decoded afresh every time.
     */
    private final DensityFunction density = decode(DENSITY_FUNCTION_TYPES, "drarevia:island", OVERWORLD_BIOMES);
    private final DensityFunction base = decode(DENSITY_FUNCTION_TYPES, "drarevia:island_base", OVERWORLD_BIOMES);

    @Test
    void solidBelowTheSurfaceAndAirAbove() {
        // (0, -1000) lies under the northern mountains and (1500, 0) out at sea, so high ground
        // and sea floor are both covered.
        int[][] columns = { { 0, 0 }, { 0, -1000 }, { 700, 600 }, { 0, -1800 }, { 1500, 0 } };
        for (int[] column : columns) {
            // floor of the layout height is taken as the surface block; the ±3 margin keeps the
            // sign checks off the boundary itself.
            int surface = (int) Math.floor(IslandLayout.INSTANCE.height(column[0], column[1]));
            assertTrue(density.compute(new SinglePointContext(column[0], surface - 3, column[1])) > 0.0);
            assertTrue(density.compute(new SinglePointContext(column[0], surface + 3, column[1])) < 0.0);
        }
    }

    @Test
    void baseIsTheDensityBeforeCavesAreCarvedAndCarvingOnlyLowersIt() {
        boolean carved = false;
        // Sweeps y -64 to 119 down the mountain column; at least one of these heights must come
        // out carved.
        for (int y = -64; y < 120; y++) {
            SinglePointContext at = new SinglePointContext(0, y, -1000);
            double before = base.compute(at);
            assertEquals(IslandLayout.INSTANCE.initialDensity(0, y, -1000), before);
            // density.compute runs twice per y, so these checks rely on it returning the same
            // value for the same point.
            assertTrue(density.compute(at) <= before);
            carved |= density.compute(at) < before;
        }
        assertTrue(carved);
    }
}
