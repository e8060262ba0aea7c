/*
 * Registers the mod's biome source codec and two density function type codecs under the mod id,
 * then attaches both registers to the mod event bus so the entries are created when registries are
 * built.
 */
package com.drarevia.worldgen;

import com.drarevia.DrareVia;
import com.mojang.serialization.MapCodec;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.levelgen.DensityFunction;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class IslandWorldgen {
    public static final DeferredRegister<MapCodec<? extends BiomeSource>> BIOME_SOURCES =
            DeferredRegister.create(Registries.BIOME_SOURCE, DrareVia.MODID);
    public static final DeferredRegister<MapCodec<? extends DensityFunction>> DENSITY_FUNCTIONS =
            DeferredRegister.create(Registries.DENSITY_FUNCTION_TYPE, DrareVia.MODID);

    private IslandWorldgen() {
    }

    public static void init(IEventBus modEventBus) {
        // Ids get the "drarevia" namespace, for example drarevia:all_biomes.
        BIOME_SOURCES.register("all_biomes", () -> IslandBiomeSource.CODEC);
        DENSITY_FUNCTIONS.register("island", () -> IslandDensityFunction.CODEC);
        DENSITY_FUNCTIONS.register("island_base", () -> IslandDensityFunction.Base.CODEC);
        // Entries are queued above before the registers are attached; their suppliers run when the
        // registry event fires on this bus.
        BIOME_SOURCES.register(modEventBus);
        DENSITY_FUNCTIONS.register(modEventBus);
    }
}
