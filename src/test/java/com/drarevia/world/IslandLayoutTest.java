/*
 * Pins the hand-built island map that IslandLayout computes. It checks biomes at chosen blocks,
 * the grid's orientation, the rules for coasts, rivers, islets, oceans and caves, and that height
 * has no jumps where its formula switches branches. Several cases find the coast with reach, a
 * bisection on LAYOUT.radius, rather than with fixed coordinates.
 */
package com.drarevia.world;

import static com.drarevia.world.IslandBiome.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class IslandLayoutTest {
    private static final IslandLayout LAYOUT = IslandLayout.INSTANCE;

    /** How far from (x, z) towards (dx, dz) the radius of a landmass reaches the target. */
    private static double reach(int landmass, double x, double z, double dx, double dz, double target) {
        // Bisection between 0 and 3000 blocks. It assumes the radius crosses target once along the
        // ray; if it never does within 3000 blocks, the result is about 3000.
        double near = 0.0, far = 3000.0;
        // 60 halvings shrink the 3000-block bracket to 3000 / 2^60, about 2.6e-15 blocks, below
        // the spacing of doubles at these distances.
        for (int i = 0; i < 60; i++) {
            double mid = (near + far) / 2.0;
            if (LAYOUT.radius(landmass, x + dx * mid, z + dz * mid) < target) {
                near = mid;
            } else {
                far = mid;
            }
        }
        // near stays on the side where the radius is still below target, so the point returned
        // lies just inside that contour.
        return near;
    }

    @Test
    void spawnIsPlainsThenForestThenTheGrid() {
        assertEquals(PLAINS, LAYOUT.biomeAt(0, 0));
        // Along z 0 the biome goes from plains at spawn to forest by block 150, then at block 375
        // to the first biome read from the grid.
        assertEquals(FOREST, LAYOUT.biomeAt(150, 0));
        assertEquals(SUNFLOWER_PLAINS, LAYOUT.biomeAt(375, 0));
    }

    @Test
    void gridRowsRunNorthToSouthAndColumnsWestToEast() {
        // Width of one cell in blocks; the grid spans -HALF to +HALF on both axes.
        double cell = IslandLayout.HALF * 2.0 / IslandLayout.GRID;
        IslandBiome[][] cells = IslandLayout.cellBiomes();
        for (int row = 0; row < IslandLayout.GRID; row++) {
            for (int col = 0; col < IslandLayout.GRID; col++) {
                // Sampling the cell centre keeps clear of cell borders; col 0 lies half a cell
                // east of -HALF.
                double x = -IslandLayout.HALF + (col + 0.5) * cell;
                // Rows advance with z, which grows southward, so row 0 is the northern edge.
                double z = -IslandLayout.HALF + (row + 0.5) * cell;
                assertEquals(cells[row][col], LAYOUT.gridBiome(x, z));
            }
        }
        // The north-west corner is frozen peaks, and row 6 of the west column is savanna.
        assertEquals(FROZEN_PEAKS, cells[0][0]);
        assertEquals(SAVANNA, cells[6][0]);
    }

    @Test
    void beachesFollowTheCoastTypeOfTheCellBehindThem() {
        // 0.985 is just inside radius 1.0, which the height test treats as the shore, so these
        // points land on the beach strip.
        double north = reach(0, 0, 0, 0, -1, 0.985);
        double west = reach(0, 0, 0, -1, 0, 0.985);
        double south = reach(0, 0, 0, 0, 1, 0.985);
        assertEquals(SNOWY_BEACH, LAYOUT.biomeAt(0, -north));
        assertEquals(STONY_SHORE, LAYOUT.biomeAt(-west, 0));
        assertEquals(BEACH, LAYOUT.biomeAt(0, south));
        // 60 blocks inland from the northern beach lies jagged peaks, the cell whose coast type
        // made that beach snowy.
        assertEquals(JAGGED_PEAKS, LAYOUT.biomeAt(0, -north + 60));
    }

    @Test
    void riversLabelTheWaterOfTheirValleys() {
        // The northern river's bed, frozen where it runs through snowy cells.
        assertEquals(RIVER, LAYOUT.biomeAt(-880 + 120 * Math.sin(450 * 0.0032) + 40 * Math.sin(450 * 0.011), -800));
        // Both x values follow one meander, x = -880 + 120 sin(0.0032 t) + 40 sin(0.011 t) with t
        // = z + 1250. At z -800, t is 450 and x is about -800; at z -1100, t is 150 and x is about
        // -785.
        assertEquals(FROZEN_RIVER, LAYOUT.biomeAt(-880 + 120 * Math.sin(150 * 0.0032) + 40 * Math.sin(150 * 0.011), -1100));
    }

    @Test
    void isletsHaveTheirOwnBiomesAndBeaches() {
        // satellites holds one {x, z} centre per islet; islet i is landmass i + 1, and landmass 0
        // is the main island.
        double[][] islets = IslandLayout.satellites();
        for (int i = 0; i < islets.length; i++) {
            double x = islets[i][0], z = islets[i][1];
            assertEquals(i + 1, LAYOUT.landmass(x, z));
            // At an islet's centre the coast radius is that islet's own radius, not the main
            // island's.
            assertEquals(LAYOUT.radius(i + 1, x, z), LAYOUT.coastRadius(x, z));
            // The point where the islet's radius reaches 0.95, east of its centre, is beach on
            // every islet.
            assertEquals(BEACH, LAYOUT.biomeAt(x + reach(i + 1, x, z, 1, 0, 0.95), z));
        }
        assertEquals(MUSHROOM_FIELDS, LAYOUT.biomeAt(islets[0][0], islets[0][1]));
        assertEquals(DESERT, LAYOUT.biomeAt(islets[2][0], islets[2][1]));
        for (int dx = -100; dx <= 100; dx += 20) {
            // Landmass 2 is islets[1]. Eleven samples, from 100 blocks west to 100 east, may each
            // give any of the three badlands kinds.
            IslandBiome badlands = LAYOUT.satelliteBiome(2, islets[1][0] + dx, islets[1][1]);
            assertTrue(badlands == BADLANDS || badlands == ERODED_BADLANDS || badlands == WOODED_BADLANDS);
        }
    }

    @Test
    void oceanSectorsCircleTheIslandAndDeepenBelowY38() {
        IslandBiome[] sectors = { WARM_OCEAN, LUKEWARM_OCEAN, OCEAN, COLD_OCEAN, FROZEN_OCEAN };
        for (int i = 0; i < sectors.length; i++) {
            // Sector centres sit at fifths of a turn from -π: i 0 gives -0.8π, and i 2 gives 0,
            // due east, so the sectors run in order round the island.
            double angle = (0.1 + 0.2 * i) * 2.0 * Math.PI - Math.PI;
            // dz is minus the sine, so positive angles point north, toward negative z.
            double dx = Math.cos(angle), dz = -Math.sin(angle);
            // Radius 1.03, just past the shore, stays on the shelf above y 38; 3000 blocks out,
            // the water is deep enough for the deep variant.
            double shelf = reach(0, 0, 0, dx, dz, 1.03);
            assertTrue(LAYOUT.height(dx * shelf, dz * shelf) >= 38.0);
            assertEquals(sectors[i], LAYOUT.biomeAt(dx * shelf, dz * shelf));
            assertTrue(LAYOUT.height(dx * 3000, dz * 3000) < 38.0);
            assertEquals(sectors[i].deepVariant(), LAYOUT.biomeAt(dx * 3000, dz * 3000));
        }
    }

    @Test
    void caveBiomesLieUnderTheMainIslandAtOrBelowY34() {
        // In column (0, -1000): deep dark up to y -1, lush caves from 0 to 34 inclusive, and from
        // 35 up no cave biome, so the surface biome applies.
        assertEquals(DEEP_DARK, LAYOUT.caveBiomeAt(0, -1, -1000));
        assertEquals(LUSH_CAVES, LAYOUT.caveBiomeAt(0, 0, -1000));
        assertEquals(LUSH_CAVES, LAYOUT.caveBiomeAt(0, 34, -1000));
        assertNull(LAYOUT.caveBiomeAt(0, 35, -1000));
        // At y 20 the columns (0, -1800) and (1500, 0), off the main island, get no cave biome.
        assertNull(LAYOUT.caveBiomeAt(0, 20, -1800));
        assertNull(LAYOUT.caveBiomeAt(1500, 20, 0));
    }

    @Test
    void heightBranchesMeetAtTheShoreTheShelfAndTheTrench() {
        // Each row is {landmass, radius, tolerance}. Landmass 0 is the main island and 3 the third
        // islet; radius 1.0 is the shore, where a 0.5 step is allowed, and the other two radii
        // must meet within 1e-6.
        double[][] edges = { { 0, 1.0, 0.5 }, { 0, 1.1, 1e-6 }, { 0, 1.24, 1e-6 }, { 3, 1.0, 0.5 }, { 3, 1.3, 1e-6 }, { 3, 1.85, 1e-6 } };
        double[][] islets = IslandLayout.satellites();
        for (double[] edge : edges) {
            int landmass = (int) edge[0];
            double cx = landmass == 0 ? 0 : islets[landmass - 1][0], cz = landmass == 0 ? 0 : islets[landmass - 1][1];
            // (0.6, 0.8) has length 1, so distance is in blocks along that direction.
            double distance = reach(landmass, cx, cz, 0.6, 0.8, edge[1]);
            double x = cx + distance * 0.6, z = cz + distance * 0.8;
            // Heights 1e-6 either side of the crossing, on both axes, must agree within the
            // tolerance where one branch hands over to the next.
            assertEquals(LAYOUT.height(x - 1e-6, z - 1e-6), LAYOUT.height(x + 1e-6, z + 1e-6), edge[2]);
        }
    }

    @Test
    void smoothstepLerpAndClamp() {
        // Arguments are (x, edge0, edge1); 5 is halfway from 0 to 10, and smoothstep at the
        // midpoint is 0.5.
        assertEquals(0.5, IslandLayout.smoothstep(5, 0, 10));
        assertEquals(1.0, IslandLayout.smoothstep(11, 0, 10));
        // With equal edges the step is sharp: x below the edge gives 0 and x at it gives 1.
        assertEquals(0.0, IslandLayout.smoothstep(0.5, 1, 1));
        assertEquals(1.0, IslandLayout.smoothstep(1, 1, 1));
        // 4 + 0.25 * (8 - 4) = 5.
        assertEquals(5.0, IslandLayout.lerp(0.25, 4, 8));
        assertEquals(3.0, IslandLayout.clamp(5.0, 0.0, 3.0));
    }
}
