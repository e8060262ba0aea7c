package com.drarevia.world;

import static com.drarevia.world.IslandBiome.*;

/**
 * The shape of the world: where land is, how high it stands, and which biome
 * covers each place.
 *
 * The main island is a noise-warped Voronoi diagram. Biome sites sit on a
 * jittered 7x7 grid; every surface point belongs to the site that is nearest
 * after its coordinates are warped by low-frequency noise, so each biome region
 * has wandering, irregular borders instead of straight Voronoi seams. Ocean
 * sectors surround the island, and three small islets lie further out to sea.
 */
public final class IslandLayout {

    /** Number of biome cells along each side of the main island. */
    public static final int GRID = 7;

    /** Radius of the main island, in blocks. */
    public static final double HALF = 1250.0;

    /** Radius of each uninhabited satellite islet. */
    public static final double SATELLITE_HALF = 150.0;

    /** Sea level. */
    public static final int SEA_LEVEL = 63;

    /** Sand may sit this high at the shoreline. */
    public static final double BEACH_HEIGHT = 64.2;

    /** Sea floor at the outer edge of the shelf beside a beach. */
    public static final double SHALLOW_FLOOR = 45.0;

    /** Sea floor at the far edge of the ocean. */
    public static final double DEEP_FLOOR = 22.0;

    /** Radius around spawn that is forced to plains. */
    public static final double SPAWN_PLAINS_RADIUS = 50.0;

    /** Where the forced forest around spawn ends and normal generation begins. */
    public static final double SPAWN_FOREST_END = 240.0;

    /** Salt shared by every noise field in the terrain generator. */
    public static final long SALT = 380533309767662L;

    /** Width of one grid cell, in blocks. */
    private static final double CELL = HALF * 2.0 / GRID;

    private static final int CELLS = GRID * GRID;

    /** Row-major, so index = row * GRID + column. */
    private static final IslandBiome[] BIOMES = new IslandBiome[CELLS];

    static {
        // Row 0 is the northern edge: grid rows follow z, which grows to the south, so the frozen
        // biomes sit at z near -1250 and the savannas near +1250.
        IslandBiome[][] table = {
            { FROZEN_PEAKS, SNOWY_TAIGA, ICE_SPIKES, JAGGED_PEAKS, SNOWY_SLOPES, SNOWY_TAIGA, FROZEN_PEAKS },
            { SNOWY_TAIGA, OLD_GROWTH_SPRUCE_TAIGA, WINDSWEPT_HILLS, GROVE, WINDSWEPT_FOREST, OLD_GROWTH_PINE_TAIGA, SNOWY_PLAINS },
            { OLD_GROWTH_PINE_TAIGA, TAIGA, MEADOW, WINDSWEPT_GRAVELLY_HILLS, BIRCH_FOREST, DARK_FOREST, CHERRY_GROVE },
            { STONY_PEAKS, BIRCH_FOREST, FLOWER_FOREST, PLAINS, SUNFLOWER_PLAINS, FOREST, OLD_GROWTH_BIRCH_FOREST },
            { SWAMP, DARK_FOREST, FOREST, PLAINS, BIRCH_FOREST, CHERRY_GROVE, FLOWER_FOREST },
            { SWAMP, MANGROVE_SWAMP, JUNGLE, BAMBOO_JUNGLE, SPARSE_JUNGLE, WINDSWEPT_SAVANNA, SAVANNA },
            { SAVANNA, WINDSWEPT_SAVANNA, SAVANNA_PLATEAU, JUNGLE, BAMBOO_JUNGLE, SPARSE_JUNGLE, SAVANNA_PLATEAU },
        };
        for (int row = 0; row < GRID; row++) {
            for (int col = 0; col < GRID; col++) {
                BIOMES[row * GRID + col] = table[row][col];
            }
        }
    }

    // Per-cell values, unpacked from the biome table once.
    private static final double[] BASE = new double[CELLS];
    private static final double[] AMPLITUDE = new double[CELLS];
    private static final double[] RIDGE = new double[CELLS];

    // Jittered site positions, in grid units.
    private static final double[] SITE_U = new double[CELLS];
    private static final double[] SITE_V = new double[CELLS];

    // The islets: mushroom fields to the north, badlands to the south-west and
    // desert to the south-east.
    private static final double[] SATELLITE_X = { 0.0, -1600.0, 1600.0 };
    private static final double[] SATELLITE_Z = { -1800.0, 1000.0, 1000.0 };
    private static final int SATELLITES = SATELLITE_X.length;

    // Ocean follows the bearing from the island, so a circuit of the coast meets
    // every sea in turn: warm to the south-west, frozen to the north-west, with
    // the three middle waters between them.
    private static final IslandBiome[] OCEAN_SECTORS = {
        WARM_OCEAN, LUKEWARM_OCEAN, OCEAN, COLD_OCEAN, FROZEN_OCEAN,
    };

    /**
     * Built before the second static block fills BASE, RIDGE and the site arrays, so the
     * constructor must never read them; anything read during construction would still be zero.
     */
    public static final IslandLayout INSTANCE = new IslandLayout();

    private final IslandNoise noise = new IslandNoise(SALT);

    private IslandLayout() {}

    static {
        for (int row = 0; row < GRID; row++) {
            for (int col = 0; col < GRID; col++) {
                int cell = row * GRID + col;
                IslandBiome biome = BIOMES[cell];
                BASE[cell] = biome.baseHeight();
                AMPLITUDE[cell] = biome.amplitude();
                RIDGE[cell] = biome.ridge();

                // Each site sits somewhere inside its own cell, so the regions
                // are irregular but the island stays evenly populated.
                long hash = hash(col, row);
                // The jitter spans 0.72 of a cell, so a site stays between col + 0.14 and col +
                // 0.86 and never leaves its own cell.
                SITE_U[cell] = col + 0.5 + (unit(hash, 0) - 0.5) * 0.72;
                // Bits 20 to 35 of the hash, which do not overlap the bits 0 to 15 used for u, so
                // the two offsets vary independently.
                SITE_V[cell] = row + 0.5 + (unit(hash, 20) - 0.5) * 0.72;
            }
        }
    }

    /**
     * Radius of a landmass. 1.0 is that island's own shore: equal to HALF when
     * landmass is 0, and to SATELLITE_HALF for an islet.
     */
    public double radius(int landmass, double x, double z) {
        double cx = 0, cz = 0, half = HALF, wobbleAmount = 0.085, wobbleScale = 0.0012;
        if (landmass > 0) {
            cx = SATELLITE_X[landmass - 1];
            cz = SATELLITE_Z[landmass - 1];
            half = SATELLITE_HALF;
            wobbleAmount = 0.16;
            wobbleScale = 0.006;
        }
        // Grid-free normalised offset: 1.0 is this landmass's half-width, so main-island and islet
        // radii can be compared directly.
        double u = Math.abs(x - cx) / half;
        double v = Math.abs(z - cz) / half;
        // A squircle, not a circle.
        double q = u * u * u * u + v * v * v * v;
        // A fourth-power norm. On an axis u = 1 gives 1.0, but the square's corner u = v = 1 gives
        // 2^0.25, about 1.19, so the corners lie offshore.
        double radial = Math.sqrt(Math.sqrt(q));
        double wobble = wobbleAmount * noise.fbm2(x * wobbleScale + 3.3, z * wobbleScale - 7.7, 3);
        // Positive noise raises r and pulls the shore inward; with main-island settings the coast
        // moves by up to about 8.5 percent of HALF per unit of noise.
        return radial * (1.0 + wobble);
    }

    /**
     * The landmass a column belongs to: 0 for the main island, 1+ for an islet.
     * Only landmasses close enough to matter are tested, and the nearest shore
     * wins where two overlap.
     */
    public int landmass(double x, double z) {
        int best = 0;
        double bestRadius = radius(0, x, z);
        // An offset above 390 on either axis gives an islet radius of at least 2.6 before wobble,
        // past an islet's 1.85 trench.
        final double skip = 390.0; // beyond this an islet cannot be close

        for (int i = 1; i <= SATELLITES; i++) {
            if (Math.abs(x - SATELLITE_X[i - 1]) > skip || Math.abs(z - SATELLITE_Z[i - 1]) > skip) {
                continue;
            }
            double r = radius(i, x, z);
            // Compared in each landmass's own units. At islet 1's centre (0, -1800) the main
            // island reads 1.44 and the islet 0, so the islet wins.
            if (r < bestRadius) {
                bestRadius = r;
                best = i;
            }
        }
        return best;
    }

    /** Radius of the landmass the column belongs to. */
    public double coastRadius(double x, double z) {
        return radius(landmass(x, z), x, z);
    }

    /**
     * Surface height, measured from Y=0, with a gently sloping sea floor outside
     * the coast.
     */
    public double height(double x, double z) {
        int landmass = landmass(x, z);
        double r = radius(landmass, x, z);
        double floor = 3.0 * noise.fbm2(x * 0.0016, z * 0.0016, 3);

        // Islets have a wider beach band and a longer sea slope relative to their size.
        double beach = landmass == 0 ? 0.968 : 0.90;
        double shelf = landmass == 0 ? 1.100 : 1.30;
        double trench = landmass == 0 ? 1.240 : 1.85;

        // Main island: the shelf ends 125 blocks out and the trench 300 blocks out. Islet: 45 and
        // 127.5 blocks.
        if (r > trench) {
            return DEEP_FLOOR + floor;
        }
        if (r > 1.0) {
            // The sea floor slopes away with a gentle shelf just off the beach.
            double deep = DEEP_FLOOR + floor;
            if (r <= shelf) {
                // At r = 1 this gives BEACH_HEIGHT and at r = shelf it gives SHALLOW_FLOOR, so
                // both ends meet the neighbouring branches.
                return lerp(smoothstep(r, 1.0, shelf), BEACH_HEIGHT, SHALLOW_FLOOR + floor);
            }
            return lerp(smoothstep(r, shelf, trench), SHALLOW_FLOOR + floor, deep);
        }

        // Land is only computed for r <= 1, which keeps the expensive blend off the open sea.
        double land = landmass == 0 ? mainHeight(x, z) : satelliteHeight(landmass, x, z);
        if (r <= beach) {
            return land;
        }

        // Blend the land down to beach height near the shore.
        double beachFloor = BEACH_HEIGHT + 0.35 * noise.fbm2(x * 0.02 + 5.0, z * 0.02, 1);
        return lerp(smoothstep(r, beach, 1.0), land, beachFloor);
    }

    /**
     * Euclidean distance to spawn, wandered slightly so the forced plains are
     * not a perfect disc.
     */
    private double spawnDistance(double x, double z) {
        return Math.sqrt(x * x + z * z)
            * (1.0 + 0.09 * noise.fbm2(x * 0.004 + 21.0, z * 0.004 - 37.0, 3));
    }

    private double mainHeight(double x, double z) {
        // Blend the profiles of the 3x3 neighbouring sites, then blend in
        // spawn's forced plains and forest.
        double[] weight = new double[9];
        int[] cell = new int[9];
        neighbourhood(x, z, weight, cell);
        double base = 0, amplitude = 0, ridge = 0;
        for (int i = 0; i < 9; i++) {
            double w = weight[i];
            if (w == 0.0) continue;
            int c = cell[i];
            base += w * BASE[c];
            amplitude += w * AMPLITUDE[c];
            ridge += w * RIDGE[c];
        }

        double distance = spawnDistance(x, z);
        // Plains weight is 1 inside 45 blocks and 0 beyond 65. Forest rises across the same band,
        // so at distance 55 each takes 0.5 and terrain takes 0. biomeAt switches at exactly 50 and
        // 240, inside these bands.
        double plains = 1.0 - smoothstep(distance, SPAWN_PLAINS_RADIUS - 5, SPAWN_PLAINS_RADIUS + 15);
        double forest = smoothstep(distance, SPAWN_PLAINS_RADIUS - 5, SPAWN_PLAINS_RADIUS + 15)
            * (1.0 - smoothstep(distance, SPAWN_FOREST_END - 15, SPAWN_FOREST_END + 35));
        // plains + forest never exceeds 1, so terrain is only clamped against rounding.
        double terrain = Math.max(0.0, 1.0 - plains - forest);
        base = terrain * base + plains * PLAINS.baseHeight() + forest * FOREST.baseHeight();
        amplitude = terrain * amplitude + plains * PLAINS.amplitude() + forest * FOREST.amplitude();
        // Plains and forest add no ridge term, so spines fade out as spawn's share grows.
        ridge *= terrain;

        return profileHeight(x, z, base, amplitude, ridge, true);
    }

    private double satelliteHeight(int landmass, double x, double z) {
        IslandBiome biome = satelliteBiome(landmass, x, z);
        return profileHeight(x, z, biome.baseHeight(), biome.amplitude(), biome.ridge(), false);
    }

    private double profileHeight(double x, double z, double base, double amplitude, double ridge, boolean carveRivers) {
        // Several scales, so a plain has swells, a hill has a flank, and a peak
        // has both a shoulder and a spine.
        double swell = noise.fbm2(x * 0.0022, z * 0.0022, 4);
        double roll  = noise.fbm2(x * 0.00082 + 9.0, z * 0.00082 - 2.0, 3);
        double texture = noise.fbm2(x * 0.0078 + 2.5, z * 0.0078 - 4.5, 3);
        double spine = noise.ridged2(x * 0.0035, z * 0.0035, 3);

        double land = base
            + (5.0 + 1.1 * amplitude) * roll
            + (3.0 + 1.4 * amplitude) * (0.7 * swell + 0.3 * texture)
            + 55.0 * ridge * spine * spine;

        if (!carveRivers) {
            return land;
        }

        // Rivers only carve into land below about Y=82, so they cut into
        // existing lowland instead of laying a flat strip across the whole
        // island. The northern river cuts its own bed wherever it runs.
        double river = riverFactor(x, z);
        if (river > 0.0) {
            // 1 where land is at or below 64, 0 at or above 82. Land at 73 gives 0.5.
            double lowland = smoothstep(82.0 - land, 0.0, 18.0);
            double cut = river * lowland;
            if (cut > 0.0) {
                // 58.6 is below SEA_LEVEL, so a fully cut bed lies under water level.
                land = lerp(cut, land, 58.6);
            }
        }
        double broadRiver = northernRiver(x, z);
        if (broadRiver > 0.0) {
            // Never more than 59 and always at least 4 below the current land, so the broad river
            // lowers even high ground.
            double valley = Math.min(land - 4.0, 59.0);
            land = lerp(broadRiver, land, valley);
        }
        return land;
    }

    private double northernRiver(double x, double z) {
        if (z >= -250.0) {
            return 0.0;
        }
        // Phase is measured from z = -1250, the island's northern edge. The bed meanders up to 160
        // blocks around x = -880.
        double centre = -880.0
            + 120.0 * Math.sin((z + 1250.0) * 0.0032)
            + 40.0 * Math.sin((z + 1250.0) * 0.011);
        // Full depth within 9 blocks of the bed's centre, nothing beyond 24. It fades in between z
        // = -250 and z = -420.
        double channel = 1.0 - smoothstep(Math.abs(x - centre), 9.0, 24.0);
        return channel * smoothstep(-z, 250.0, 420.0);
    }

    public double riverFactor(double x, double z) {
        // Rivers run along the zero line of a low-frequency noise field, plus
        // the fixed northern river.
        double field = Math.abs(noise.fbm2(x * 0.00062 + 4.5, z * 0.00062 + 9.9, 2));
        // Full river where |field| <= 0.012, none at 0.048 or more.
        return Math.max(1.0 - smoothstep(field, 0.012, 0.048), northernRiver(x, z));
    }

    /**
     * Fills exactly nine entries, so both arrays need a length of at least 9; the weights are
     * normalised to sum to 1.
     */
    private void neighbourhood(double x, double z, double[] weight, int[] cell) {
        // Warp the coordinates so the Voronoi borders meander instead of
        // running straight between the sites.
        double warpedX = x + 120.0 * noise.fbm2(x * 0.0018 + 13.7, z * 0.0018 - 4.2, 2);
        double warpedZ = z + 120.0 * noise.fbm2(x * 0.0018 - 8.1, z * 0.0018 + 21.4, 2);
        // Grid units: x = -HALF maps to 0 and x = +HALF to GRID. One cell is 2500 / 7, about 357
        // blocks.
        double u = (warpedX + HALF) / CELL;
        double v = (warpedZ + HALF) / CELL;
        int nearestCol = clamp((int) Math.floor(u), 0, GRID - 1);
        int nearestRow = clamp((int) Math.floor(v), 0, GRID - 1);
        double total = 0.0;
        int count = 0;
        for (int dz = -1; dz <= 1; dz++) {
            int row = clamp(nearestRow + dz, 0, GRID - 1);
            for (int dx = -1; dx <= 1; dx++) {
                // At the grid's edge the clamp repeats a column or row, so the same cell can
                // appear several times and its weights add up.
                int col = clamp(nearestCol + dx, 0, GRID - 1);
                int c = row * GRID + col;
                double du = u - SITE_U[c];
                double dv = v - SITE_V[c];
                double d2 = du * du + dv * dv;
                // The 0.02 keeps the weight finite at a site itself: d2 = 0 gives 50.
                double w = 1.0 / (d2 + 0.02);
                weight[count] = w;
                cell[count] = c;
                total += w;
                count++;
            }
        }
        for (int i = 0; i < 9; i++) {
            weight[i] /= total;
        }
    }

    /**
     * The surface biome of a column, including oceans, beaches, the spawn
     * clearing and rivers.
     */
    public IslandBiome biomeAt(double x, double z) {
        int landmass = landmass(x, z);
        double r = radius(landmass, x, z);
        if (r > 1.0) {
            return oceanBiome(x, z, height(x, z));
        }
        if (landmass > 0) {
            return r > 0.90 ? BEACH : satelliteBiome(landmass, x, z);
        }
        // On the main island the shore biome follows the coast type of the cell
        // behind it.
        if (r > 0.968) {
            return switch (gridBiome(x, z).coast()) {
                case SNOWY -> SNOWY_BEACH;
                case STONY -> STONY_SHORE;
                case NORMAL -> BEACH;
            };
        }
        double distance = spawnDistance(x, z);
        if (distance < SPAWN_PLAINS_RADIUS) {
            return PLAINS;
        }
        if (distance < SPAWN_FOREST_END) {
            return FOREST;
        }
        // Inside the continent, but carried down to sea level by a river valley:
        // label the water, not the dry land it has carved.
        if (riverFactor(x, z) > 0.45 && height(x, z) < 64.0) {
            return gridBiome(x, z).coast() == IslandBiome.Coast.SNOWY
                ? FROZEN_RIVER : RIVER;
        }
        return gridBiome(x, z);
    }

    /**
     * Biome of an islet: mushroom fields on the first, badlands in three
     * flavours on the second, desert on the third.
     */
    public IslandBiome satelliteBiome(int landmass, double x, double z) {
        return switch (landmass) {
            case 1 -> MUSHROOM_FIELDS;
            case 2 -> {
                double mesa = noise.fbm2(x * 0.0045 + 51.0, z * 0.0045 - 23.0, 2);
                yield mesa > 0.22 ? ERODED_BADLANDS
                    : mesa < -0.22 ? WOODED_BADLANDS : BADLANDS;
            }
            default -> DESERT;
        };
    }

    /** The bare Voronoi cell, with no special cases. */
    public IslandBiome gridBiome(double x, double z) {
        // This warp must stay identical to the one in neighbourhood, or biome borders and height
        // blending will disagree.
        double warpedX = x + 120.0 * noise.fbm2(x * 0.0018 + 13.7, z * 0.0018 - 4.2, 2);
        double warpedZ = z + 120.0 * noise.fbm2(x * 0.0018 - 8.1, z * 0.0018 + 21.4, 2);
        double u = (warpedX + HALF) / CELL;
        double v = (warpedZ + HALF) / CELL;
        int nearestCol = clamp((int) Math.floor(u), 0, GRID - 1);
        int nearestRow = clamp((int) Math.floor(v), 0, GRID - 1);
        int best = -1;
        double bestDistance = Double.MAX_VALUE;
        for (int dz = -1; dz <= 1; dz++) {
            int row = clamp(nearestRow + dz, 0, GRID - 1);
            for (int dx = -1; dx <= 1; dx++) {
                int col = clamp(nearestCol + dx, 0, GRID - 1);
                int c = row * GRID + col;
                double du = u - SITE_U[c];
                double dv = v - SITE_V[c];
                double d2 = du * du + dv * dv;
                if (d2 < bestDistance) {
                    bestDistance = d2;
                    best = c;
                }
            }
        }
        return BIOMES[best];
    }

    private IslandBiome oceanBiome(double x, double z, double floorHeight) {
        // Angle around the island, wandered slightly so the sectors curve.
        double angle = Math.atan2(-z, x) + 0.22 * noise.fbm2(x * 0.0009, z * 0.0009, 2);
        double unit = (angle + Math.PI) / (Math.PI * 2.0);
        // The noise can push the angle past plus or minus pi; this wraps it back into [0, 1).
        unit -= Math.floor(unit);
        int sector = clamp((int) (unit * OCEAN_SECTORS.length), 0, OCEAN_SECTORS.length - 1);
        IslandBiome biome = OCEAN_SECTORS[sector];
        // Below Y = 38. On the main island that threshold falls partway down the slope between the
        // shelf and the trench.
        return floorHeight < SEA_LEVEL - 25 ? biome.deepVariant() : biome;
    }

    /**
     * A cave biome for an underground point on the main island, or null where
     * the surface biome should be kept. Only applies at or below Y=34; the deep
     * dark needs Y below 0.
     */
    public IslandBiome caveBiomeAt(int x, int y, int z) {
        if (y > 34) {
            return null;
        }
        // Landmass 0 also covers open sea far from any islet, hence the radius check.
        if (landmass(x, z) != 0 || radius(0, x, z) > 1.0) {
            return null; // Only the main island has cave biomes.
        }
        double cave = noise.fbm2(x * 0.0007 + 31.0, z * 0.0007 - 17.0, 2);
        // Tested before lush caves because every value above 0.26 also exceeds 0.12.
        if (y < 0 && cave > 0.26) {
            return DEEP_DARK;
        }
        if (cave > 0.12) {
            return LUSH_CAVES;
        }
        if (cave < -0.12) {
            return DRIPSTONE_CAVES;
        }
        return null;
    }

    /**
     * Density of solid rock at a point. Positive is stone, negative is air; the
     * surface term is tanh-squashed, and caves are carved out of it.
     */
    public double density(double x, double y, double z) {
        double surface = height(x, z);
        double depth = surface - y;
        // Zero exactly at the surface and bounded by plus or minus 1; depth 12 gives about 0.76.
        double solid = Math.tanh(depth / 12.0);
        return solid - caveCarve(x, y, z, depth);
    }

    /** Density before cave carving. */
    public double initialDensity(double x, double y, double z) {
        return Math.tanh((height(x, z) - y) / 12.0);
    }

    private double caveCarve(double x, double y, double z, double depth) {
        // Leaves a crust of at least 5 blocks. The shell then opens caves gradually between 5 and
        // 16 blocks down.
        if (depth < 5.0) {
            return 0.0;
        }
        double shell = smoothstep(depth, 5.0, 16.0);
        double cave = noise.fbm3(x * 0.011, y * 0.017, z * 0.011, 3)
            + 0.3 * noise.perlin3(x * 0.034 + 11.0, y * 0.048, z * 0.034 - 5.0);
        double carve = (cave - 0.14) * 3.6;
        // Only positive values are returned, so carving removes rock and never adds it.
        return carve > 0.0 ? carve * shell : 0.0;
    }

    private static long hash(int x, int y) {
        long h = (long) x * 0x9E37_79B9_7F4A_7C15L ^ (long) y * 0xC2B2_AE3D_27D4_EB4FL;
        h ^= h >>> 33;
        h *= 0xFF51_AFD7_ED55_8CCDL;
        h ^= h >>> 33;
        h *= 0xC4CE_B9FE_1A85_EC53L;
        h ^= h >>> 33;
        return h;
    }

    private static double unit(long hash, int shift) {
        // Takes 16 bits and returns values in [0, 1], both ends included.
        return ((hash >>> shift) & 0xFFFF) / 65535.0;
    }

    /**
     * Arguments are (value, edge0, edge1), with the value first.
     */
    public static double smoothstep(double value, double edge0, double edge1) {
        // Equal edges would divide by zero, so the curve becomes a step at edge0.
        if (edge0 == edge1) {
            return value < edge0 ? 0.0 : 1.0;
        }
        double t = clamp((value - edge0) / (edge1 - edge0), 0.0, 1.0);
        return t * t * (3.0 - 2.0 * t);
    }

    public static double lerp(double t, double a, double b) {
        return a + t * (b - a);
    }

    public static double clamp(double value, double min, double max) {
        return value < min ? min : value > max ? max : value;
    }

    public static int clamp(int value, int min, int max) {
        return value < min ? min : value > max ? max : value;
    }

    /** A copy of the biome table, indexed [row][col]. */
    public static IslandBiome[][] cellBiomes() {
        IslandBiome[][] copy = new IslandBiome[GRID][GRID];
        for (int row = 0; row < GRID; row++) {
            for (int col = 0; col < GRID; col++) {
                copy[row][col] = BIOMES[row * GRID + col];
            }
        }
        return copy;
    }

    /** A copy of the satellite centres, as x,z pairs. */
    public static double[][] satellites() {
        double[][] copy = new double[SATELLITES][2];
        for (int i = 0; i < SATELLITES; i++) {
            copy[i][0] = SATELLITE_X[i];
            copy[i][1] = SATELLITE_Z[i];
        }
        return copy;
    }
}
