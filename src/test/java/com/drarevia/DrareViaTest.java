/*
 * Checks, end to end, that the mod loaded as the loader would hands each codec to the right
 * registry, and that the bundled preset, noise settings, tag and language file point at those
 * codecs. LoadedMod's static setup runs on first use and collects both maps. Both tests then read
 * those maps, decoding through the codecs found under the JSON's own type ids.
 */
package com.drarevia;

import static com.drarevia.LoadedMod.BIOME_SOURCES;
import static com.drarevia.LoadedMod.DENSITY_FUNCTION_TYPES;
import static com.drarevia.LoadedMod.decode;
import static host.IslandHost.OVERWORLD_BIOMES;
import static host.IslandHost.json;
import static host.IslandHost.type;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarevia.world.IslandLayout;
import com.drarevia.worldgen.IslandBiomeSource;
import com.drarevia.worldgen.IslandDensityFunction;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import org.junit.jupiter.api.Test;

class DrareViaTest {
    @Test
    void loadingHandsEachIdToItsOwnRegistry() {
        // LoadedMod constructs the mod only when the modId of neoforge.mods.toml is the @Mod value.
        assertEquals(Map.of(ResourceLocation.parse("drarevia:all_biomes"), IslandBiomeSource.CODEC), BIOME_SOURCES);
        // Exact map equality, so an extra or misnamed type fails here as well as a missing one.
        assertEquals(Map.of(ResourceLocation.parse("drarevia:island"), IslandDensityFunction.CODEC,
                ResourceLocation.parse("drarevia:island_base"), IslandDensityFunction.Base.CODEC), DENSITY_FUNCTION_TYPES);
    }

    @Test
    void theIslandPresetGeneratesWithTheModsBiomeSourceAndDensities() throws IOException {
        JsonObject overworld = json("data/drarevia/worldgen/world_preset/island.json").getAsJsonObject("dimensions")
                .getAsJsonObject("minecraft:overworld");
        JsonObject generator = overworld.getAsJsonObject("generator");
        assertEquals("minecraft:overworld", overworld.get("type").getAsString());
        assertEquals("minecraft:noise", generator.get("type").getAsString());
        // Decoding by the type id written in the JSON proves that id matches a registered one; an
        // unknown id makes IslandHost.decode throw IllegalStateException.
        assertInstanceOf(IslandBiomeSource.class, decode(BIOME_SOURCES, type(generator, "biome_source"), OVERWORLD_BIOMES));

        ResourceLocation settingsId = ResourceLocation.parse(generator.get("settings").getAsString());
        // A settings id ns:p resolves to data/ns/worldgen/noise_settings/p.json; parse gives an id
        // with no colon the minecraft namespace.
        JsonObject settings = json("data/" + settingsId.namespace() + "/worldgen/noise_settings/" + settingsId.path() + ".json");
        // The data file's sea level must agree with the constant the layout code builds terrain
        // around.
        assertEquals(IslandLayout.SEA_LEVEL, settings.get("sea_level").getAsInt());
        JsonObject router = settings.getAsJsonObject("noise_router");
        // Only the type of each router entry is decoded; the router's other fields are not read
        // here.
        assertInstanceOf(IslandDensityFunction.class, decode(DENSITY_FUNCTION_TYPES, type(router, "final_density"), OVERWORLD_BIOMES));
        assertInstanceOf(IslandDensityFunction.Base.class, decode(DENSITY_FUNCTION_TYPES,
                type(router, "initial_density_without_jaggedness"), OVERWORLD_BIOMES));

        // Listed on the create-world screen, under a name.
        assertTrue(json("data/minecraft/tags/worldgen/world_preset/normal.json").getAsJsonArray("values")
                .contains(new JsonPrimitive("drarevia:island")));
        // The preset's display name is looked up under generator.<namespace>.<path> for the preset
        // id drarevia:island.
        assertTrue(json("assets/drarevia/lang/en_us.json").has("generator.drarevia.island"));
    }
}
