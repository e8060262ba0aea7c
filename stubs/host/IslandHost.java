// The host example: plays NeoForge's and the game's part with the stand-ins beside it. It loads the mod as the
// loader does, reads the mod's world preset and noise settings, and prints the biome and the two densities that
// the decoded biome source and density functions give at each x y z of its command line.
package host;

import com.drarevia.DrareVia;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.serialization.MapCodec;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.RegistryOps;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.biome.Climate;
import net.minecraft.world.level.levelgen.DensityFunction;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class IslandHost {
    /** The overworld's biomes, as the game's biome registry holds them. */
    public static final Set<String> OVERWORLD_BIOMES = Set.of("badlands", "bamboo_jungle", "beach", "birch_forest",
            "cherry_grove", "cold_ocean", "dark_forest", "deep_cold_ocean", "deep_dark", "deep_frozen_ocean",
            "deep_lukewarm_ocean", "deep_ocean", "desert", "dripstone_caves", "eroded_badlands", "flower_forest",
            "forest", "frozen_ocean", "frozen_peaks", "frozen_river", "grove", "ice_spikes", "jagged_peaks", "jungle",
            "lukewarm_ocean", "lush_caves", "mangrove_swamp", "meadow", "mushroom_fields", "ocean",
            "old_growth_birch_forest", "old_growth_pine_taiga", "old_growth_spruce_taiga", "plains", "river",
            "savanna", "savanna_plateau", "snowy_beach", "snowy_plains", "snowy_slopes", "snowy_taiga",
            "sparse_jungle", "stony_peaks", "stony_shore", "sunflower_plains", "swamp", "taiga", "the_void",
            "warm_ocean", "windswept_forest", "windswept_gravelly_hills", "windswept_hills", "windswept_savanna",
            "wooded_badlands");

    private IslandHost() {
    }

    public static void main(String[] args) throws IOException {
        if (args.length == 0 || args.length % 3 != 0) {
            System.err.println("usage: x y z [x y z ...] (block coordinates)");
            System.exit(2);
        }

        IEventBus bus = loadMod();
        Map<ResourceLocation, Object> biomeSources = bus.post(new RegisterEvent(Registries.BIOME_SOURCE)).entries();
        Map<ResourceLocation, Object> densityTypes = bus.post(new RegisterEvent(Registries.DENSITY_FUNCTION_TYPE)).entries();

        RegistryOps<?> ops = new RegistryOps<>(Map.of(Registries.BIOME, biomeRegistry(OVERWORLD_BIOMES)));

        JsonObject generator = json("data/drarevia/worldgen/world_preset/island.json").getAsJsonObject("dimensions")
                .getAsJsonObject("minecraft:overworld").getAsJsonObject("generator");
        BiomeSource biomeSource = (BiomeSource) decode(biomeSources, type(generator, "biome_source"), ops);
        ResourceLocation settings = ResourceLocation.parse(generator.get("settings").getAsString());
        JsonObject router = json("data/" + settings.namespace() + "/worldgen/noise_settings/" + settings.path() + ".json")
                .getAsJsonObject("noise_router");
        DensityFunction finalDensity = (DensityFunction) decode(densityTypes, type(router, "final_density"), ops);
        DensityFunction initialDensity = (DensityFunction) decode(densityTypes,
                type(router, "initial_density_without_jaggedness"), ops);

        int[] blocks = Arrays.stream(args).mapToInt(Integer::parseInt).toArray();
        for (int i = 0; i < blocks.length; i += 3) {
            int x = blocks[i], y = blocks[i + 1], z = blocks[i + 2];
            // The game asks for biomes at quart positions, a quart being 4 blocks.
            Holder<Biome> biome = biomeSource.getNoiseBiome(x >> 2, y >> 2, z >> 2, new Climate.Sampler());
            DensityFunction.FunctionContext at = new DensityFunction.SinglePointContext(x, y, z);
            System.out.printf(Locale.ROOT, "%d %d %d %s final_density %.4f initial_density %.4f%n", x, y, z,
                    biome.getRegisteredName(), finalDensity.compute(at), initialDensity.compute(at));
        }
    }

    /** Constructs the mod on a new mod event bus, as the loader does for the @Mod whose value is the modId of neoforge.mods.toml. */
    public static IEventBus loadMod() throws IOException {
        String toml;
        try (InputStream in = resource("META-INF/neoforge.mods.toml")) {
            toml = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Matcher modId = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(toml);
        if (!modId.find() || !modId.group(1).equals(DrareVia.class.getAnnotation(Mod.class).value())) {
            throw new IllegalStateException("No @Mod class for the modId of neoforge.mods.toml");
        }
        IEventBus bus = BusBuilder.builder().build();
        new DrareVia(bus, new ModContainer());
        return bus;
    }

    /** A plain stand-in for the game's biome registry, holding the minecraft biomes of the given paths. */
    public static HolderGetter<Biome> biomeRegistry(Set<String> paths) {
        Map<ResourceKey<Biome>, Holder.Reference<Biome>> biomes = paths.stream()
                .map(path -> ResourceKey.create(Registries.BIOME, ResourceLocation.fromNamespaceAndPath("minecraft", path)))
                .collect(Collectors.toMap(key -> key, Holder.Reference::new));
        return key -> Optional.ofNullable(biomes.get(key));
    }

    /** The type of a typed object, such as a biome source or a density function. */
    public static String type(JsonObject parent, String member) {
        return parent.getAsJsonObject(member).get("type").getAsString();
    }

    /** Decodes with the codec registered under the type. */
    public static Object decode(Map<ResourceLocation, Object> codecs, String type, RegistryOps<?> ops) {
        MapCodec<?> codec = (MapCodec<?>) codecs.get(ResourceLocation.parse(type));
        if (codec == null) {
            throw new IllegalStateException("Nothing is registered as " + type);
        }
        return codec.decode(ops);
    }

    public static JsonObject json(String path) throws IOException {
        try (InputStreamReader reader = new InputStreamReader(resource(path), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    private static InputStream resource(String path) throws IOException {
        InputStream in = IslandHost.class.getClassLoader().getResourceAsStream(path);
        if (in == null) {
            throw new IOException("Missing resource " + path);
        }
        return in;
    }
}
