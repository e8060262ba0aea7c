// Stand-in for Minecraft: decoding ops that carry the game's registries.
package net.minecraft.resources;

import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Map;

import net.minecraft.core.HolderGetter;
import net.minecraft.core.Registry;

public final class RegistryOps<T> implements DynamicOps<T> {
    private final Map<ResourceKey<? extends Registry<?>>, HolderGetter<?>> getters;

    public RegistryOps(Map<ResourceKey<? extends Registry<?>>, HolderGetter<?>> getters) {
        this.getters = getters;
    }

    /** A field that decodes to the lookup of a registry, taken from the registry ops. */
    @SuppressWarnings("unchecked")
    public static <E, O> RecordCodecBuilder<E, HolderGetter<O>> retrieveGetter(ResourceKey<? extends Registry<? extends O>> registryKey) {
        return new RecordCodecBuilder<>(ops -> {
            HolderGetter<?> getter = ops instanceof RegistryOps<?> registryOps ? registryOps.getters.get(registryKey) : null;
            if (getter == null) {
                throw new IllegalStateException("No registry " + registryKey.location() + " in the decoding ops");
            }
            return (HolderGetter<O>) getter;
        });
    }
}
