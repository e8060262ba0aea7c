package com.drarevia;

import host.IslandHost;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.RegistryOps;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.RegisterEvent;

/** The mod as the host joins it: loaded on the real bus, with what it handed in when each registry event fired. */
public final class LoadedMod {
    public static final Map<ResourceLocation, Object> BIOME_SOURCES;
    public static final Map<ResourceLocation, Object> DENSITY_FUNCTION_TYPES;

    static {
        try {
            IEventBus bus = IslandHost.loadMod();
            BIOME_SOURCES = bus.post(new RegisterEvent(Registries.BIOME_SOURCE)).entries();
            DENSITY_FUNCTION_TYPES = bus.post(new RegisterEvent(Registries.DENSITY_FUNCTION_TYPE)).entries();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private LoadedMod() {
    }

    /** Decodes the codec registered as type, with registry ops whose biome registry holds the given minecraft biomes. */
    @SuppressWarnings("unchecked")
    public static <T> T decode(Map<ResourceLocation, Object> codecs, String type, Set<String> biomes) {
        return (T) IslandHost.decode(codecs, type, new RegistryOps<>(Map.of(Registries.BIOME, IslandHost.biomeRegistry(biomes))));
    }
}
