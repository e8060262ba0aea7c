/*
 * Catalogues the biomes the island mode can place, each tied to a vanilla biome id built by
 * prefixing minecraft: to its short id, and each carrying a Kind, terrain-shape numbers and a
 * Coast style. Land entries supply their own base height, amplitude and ridge. Every other kind
 * goes through the short constructor, which fixes those at height 63, zero amplitude, zero ridge
 * and a normal coast. Callers classify entries through isLand and isOcean, map an ocean to its
 * deep form with deepVariant, and can iterate the cached ALL array.
 */
package com.drarevia.world;

/**
 * Every biome the island mode can place, with its terrain shape parameters.
 * The {@link #resourceId()} is the matching vanilla Minecraft biome id.
 *
 * <p>The categories {@link #isLand() land} and {@link #isOcean() ocean} are derived from the {@link Kind}.
 */
public enum IslandBiome {
    // land surfaces
    BADLANDS("badlands", Kind.LAND, 72, 9, 0.30, Coast.NORMAL),
    BAMBOO_JUNGLE("bamboo_jungle", Kind.LAND, 71, 7, 0.00, Coast.NORMAL),
    BIRCH_FOREST("birch_forest", Kind.LAND, 70, 7, 0.00, Coast.NORMAL),
    CHERRY_GROVE("cherry_grove", Kind.LAND, 73, 8, 0.10, Coast.NORMAL),
    DARK_FOREST("dark_forest", Kind.LAND, 70, 6.5, 0.00, Coast.NORMAL),
    DESERT("desert", Kind.LAND, 70, 6, 0.05, Coast.NORMAL),
    ERODED_BADLANDS("eroded_badlands", Kind.LAND, 78, 12, 0.50, Coast.NORMAL),
    FLOWER_FOREST("flower_forest", Kind.LAND, 69, 6, 0.00, Coast.NORMAL),
    FOREST("forest", Kind.LAND, 70, 7, 0.00, Coast.NORMAL),
    FROZEN_PEAKS("frozen_peaks", Kind.LAND, 92, 9, 0.85, Coast.SNOWY),
    GROVE("grove", Kind.LAND, 80, 9, 0.45, Coast.SNOWY),
    ICE_SPIKES("ice_spikes", Kind.LAND, 68, 5, 0.00, Coast.SNOWY),
    JAGGED_PEAKS("jagged_peaks", Kind.LAND, 96, 8, 1.00, Coast.SNOWY),
    JUNGLE("jungle", Kind.LAND, 72, 8, 0.00, Coast.NORMAL),
    MEADOW("meadow", Kind.LAND, 80, 8, 0.25, Coast.NORMAL),
    MUSHROOM_FIELDS("mushroom_fields", Kind.LAND, 70, 7, 0.10, Coast.NORMAL),
    OLD_GROWTH_BIRCH_FOREST("old_growth_birch_forest", Kind.LAND, 70, 7, 0.00, Coast.NORMAL),
    OLD_GROWTH_PINE_TAIGA("old_growth_pine_taiga", Kind.LAND, 74, 9, 0.20, Coast.NORMAL),
    OLD_GROWTH_SPRUCE_TAIGA("old_growth_spruce_taiga", Kind.LAND, 74, 9, 0.20, Coast.NORMAL),
    PLAINS("plains", Kind.LAND, 68, 5, 0.00, Coast.NORMAL),
    SAVANNA("savanna", Kind.LAND, 72, 6, 0.00, Coast.NORMAL),
    SAVANNA_PLATEAU("savanna_plateau", Kind.LAND, 78, 6, 0.35, Coast.NORMAL),
    SNOWY_PLAINS("snowy_plains", Kind.LAND, 68, 5, 0.00, Coast.SNOWY),
    SNOWY_SLOPES("snowy_slopes", Kind.LAND, 84, 9, 0.60, Coast.SNOWY),
    SNOWY_TAIGA("snowy_taiga", Kind.LAND, 71, 8, 0.05, Coast.SNOWY),
    SPARSE_JUNGLE("sparse_jungle", Kind.LAND, 72, 7, 0.00, Coast.NORMAL),
    STONY_PEAKS("stony_peaks", Kind.LAND, 92, 8, 0.90, Coast.STONY),
    SUNFLOWER_PLAINS("sunflower_plains", Kind.LAND, 68, 4.5, 0.00, Coast.NORMAL),
    /**
     * Swamp and mangrove swamp have base height 62.5, just below the 63 used by every non-land
     * entry, and the smallest amplitude of any land entry at 1.2.
     */
    SWAMP("swamp", Kind.LAND, 62.5, 1.2, 0.00, Coast.NORMAL),
    TAIGA("taiga", Kind.LAND, 72, 8, 0.05, Coast.NORMAL),
    WINDSWEPT_FOREST("windswept_forest", Kind.LAND, 78, 10, 0.40, Coast.STONY),
    WINDSWEPT_GRAVELLY_HILLS("windswept_gravelly_hills", Kind.LAND, 80, 10, 0.50, Coast.STONY),
    WINDSWEPT_HILLS("windswept_hills", Kind.LAND, 82, 10, 0.55, Coast.STONY),
    WINDSWEPT_SAVANNA("windswept_savanna", Kind.LAND, 74, 9, 0.35, Coast.STONY),
    WOODED_BADLANDS("wooded_badlands", Kind.LAND, 74, 9, 0.35, Coast.NORMAL),
    MANGROVE_SWAMP("mangrove_swamp", Kind.LAND, 62.5, 1.2, 0.00, Coast.NORMAL),

    // caves
    LUSH_CAVES("lush_caves", Kind.CAVE),
    /**
     * Cave, coast and river entries use the two-argument constructor, so their height, amplitude,
     * ridge and coast come from its fixed defaults.
     */
    DRIPSTONE_CAVES("dripstone_caves", Kind.CAVE),
    DEEP_DARK("deep_dark", Kind.CAVE),

    // coast / shore line
    BEACH("beach", Kind.COAST),
    SNOWY_BEACH("snowy_beach", Kind.COAST),
    STONY_SHORE("stony_shore", Kind.COAST),

    // river bands
    RIVER("river", Kind.RIVER),
    FROZEN_RIVER("frozen_river", Kind.RIVER),

    // submerged ocean floor
    WARM_OCEAN("warm_ocean", Kind.OCEAN),
    LUKEWARM_OCEAN("lukewarm_ocean", Kind.OCEAN),
    OCEAN("ocean", Kind.OCEAN),
    COLD_OCEAN("cold_ocean", Kind.OCEAN),
    FROZEN_OCEAN("frozen_ocean", Kind.OCEAN),

    // the deepest ocean floor variants
    DEEP_LUKEWARM_OCEAN("deep_lukewarm_ocean", Kind.DEEP_OCEAN),
    /**
     * There is no deep warm entry; deepVariant sends WARM_OCEAN to DEEP_LUKEWARM_OCEAN.
     */
    DEEP_OCEAN("deep_ocean", Kind.DEEP_OCEAN),
    DEEP_COLD_OCEAN("deep_cold_ocean", Kind.DEEP_OCEAN),
    DEEP_FROZEN_OCEAN("deep_frozen_ocean", Kind.DEEP_OCEAN);

    /**
     * Only the land entries choose SNOWY or STONY; every entry built by the short constructor
     * holds NORMAL.
     */
    public enum Coast { NORMAL, SNOWY, STONY }

    /**
     * OCEAN and DEEP_OCEAN both count as ocean in isOcean, while CAVE, COAST and RIVER count as
     * neither land nor ocean.
     */
    public enum Kind { LAND, CAVE, COAST, RIVER, OCEAN, DEEP_OCEAN }

    private final String id;
    /**
     * Computed once in the constructor, so resourceId() returns the same string on each call, for
     * example minecraft:deep_cold_ocean for DEEP_COLD_OCEAN.
     */
    private final String resourceId;
    private final Kind kind;
    private final double baseHeight;
    private final double amplitude;
    /**
     * Across the declared land entries ridge runs from 0.00 up to 1.00, the top value held only by
     * JAGGED_PEAKS.
     */
    private final double ridge;
    private final Coast coast;

    IslandBiome(String id, Kind kind, double baseHeight, double amplitude, double ridge, Coast coast) {
        this.id = id;
        this.kind = kind;
        this.baseHeight = baseHeight;
        this.amplitude = amplitude;
        this.ridge = ridge;
        this.coast = coast;
        this.resourceId = "minecraft:" + id;
    }

    /** Non-land entries: flat at height 63 with a normal coast. */
    IslandBiome(String id, Kind kind) {
        this(id, kind, 63.0, 0, 0, Coast.NORMAL);
    }

    public String id() { return id; }

    /** {@code minecraft:}-prefixed id of this biome. */
    public String resourceId() { return resourceId; }

    public Kind kind() { return kind; }

    public double baseHeight() { return baseHeight; }

    public double amplitude() { return amplitude; }

    public double ridge() { return ridge; }

    public Coast coast() { return coast; }

    public boolean isLand() { return kind == Kind.LAND; }

    /**
     * Shallow and deep oceans both pass this test, so it cannot tell the two apart; kind() can.
     */
    public boolean isOcean() { return kind == Kind.OCEAN || kind == Kind.DEEP_OCEAN; }

    /**
     * The deep counterpart of an ocean variant; {@link #DEEP_OCEAN} for anything without a specific one.
     */
    public IslandBiome deepVariant() {
        // Example: COLD_OCEAN yields DEEP_COLD_OCEAN. OCEAN, any deep entry and even a non-ocean
        // such as PLAINS fall to the default, so DEEP_COLD_OCEAN.deepVariant() returns DEEP_OCEAN
        // rather than itself.
        return switch (this) {
            case WARM_OCEAN, LUKEWARM_OCEAN -> DEEP_LUKEWARM_OCEAN;
            case COLD_OCEAN -> DEEP_COLD_OCEAN;
            case FROZEN_OCEAN -> DEEP_FROZEN_OCEAN;
            default -> DEEP_OCEAN;
        };
    }

    /**
     * values() builds a new array on each call; this one array is built once at class
     * initialisation, is shared by every reader and lists the entries in declaration order.
     */
    public static final IslandBiome[] ALL = values();
}
