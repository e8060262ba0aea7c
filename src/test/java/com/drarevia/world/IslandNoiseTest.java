/*
 * Checks IslandNoise's seeding and lattice behaviour. Equal seeds replay every generator exactly,
 * while a different seed changes the raw Perlin values. Seed 0 must still give a shuffled table,
 * and 2D and 3D Perlin must vanish on integer points but not between them.
 */
package com.drarevia.world;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.stream.IntStream;

import org.junit.jupiter.api.Test;

class IslandNoiseTest {
    @Test
    void theSameSeedGivesTheSameValuesAndAnotherSeedOthers() {
        IslandNoise noise = new IslandNoise(42L), again = new IslandNoise(42L), other = new IslandNoise(43L);
        assertEquals(noise.perlin2(1.3, -2.7), again.perlin2(1.3, -2.7));
        assertEquals(noise.perlin3(1.3, -2.7, 0.4), again.perlin3(1.3, -2.7, 0.4));
        assertEquals(noise.fbm2(1.3, -2.7, 4), again.fbm2(1.3, -2.7, 4));
        assertEquals(noise.fbm3(1.3, -2.7, 0.4, 3), again.fbm3(1.3, -2.7, 0.4, 3));
        assertEquals(noise.ridged2(1.3, -2.7, 3), again.ridged2(1.3, -2.7, 3));
        // Across seeds 42 and 43 only the raw Perlin values are compared; the fbm and ridged sums
        // are checked for replay only.
        assertNotEquals(noise.perlin2(1.3, -2.7), other.perlin2(1.3, -2.7));
        assertNotEquals(noise.perlin3(1.3, -2.7, 0.4), other.perlin3(1.3, -2.7, 0.4));
    }

    @Test
    void seedZeroIsNotDegenerate() {
        // A permutation left unshuffled gives the same value all along each diagonal of cells.
        IslandNoise noise = new IslandNoise(0L);
        // Each k moves one cell east and one north while keeping the in-cell offset (0.25, 0.75).
        // More than one distinct value among the eight shows the table was shuffled.
        assertTrue(IntStream.range(0, 8).mapToDouble(k -> noise.perlin2(0.25 + k, 0.75 - k)).distinct().count() > 1);
    }

    @Test
    void perlinNoiseIsZeroAtLatticePointsOnly() {
        IslandNoise noise = new IslandNoise(IslandLayout.SALT);
        assertEquals(0.0, noise.perlin2(3, -7));
        assertEquals(0.0, noise.perlin3(-2, 5, 9));
        // Half and quarter offsets keep the sample off the lattice in every axis.
        assertNotEquals(0.0, noise.perlin2(3.5, -7.25));
        assertNotEquals(0.0, noise.perlin3(-2.5, 5.25, 9.75));
    }
}
