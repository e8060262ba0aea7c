/*
 * Supplies biomes for chunk generation by asking the shared island layout which island biome sits
 * at a position and returning the matching registry biome. The constructor resolves every island
 * biome once into an array indexed by enum ordinal, substituting plains for any id the registry
 * lacks, so lookups during generation are plain array reads.
 */
package com.drarevia.worldgen;

import com.drarevia.world.IslandBiome;
import com.drarevia.world.IslandLayout;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Arrays;
import java.util.Optional;
import java.util.stream.Stream;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.QuartPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.RegistryOps;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.biome.Climate;

/**
 * Maps island layout biomes to registry biomes, falling back to plains when a biome is missing.
 */
public class IslandBiomeSource extends BiomeSource {
    /**
     * Has no saved fields; decoding takes the biome lookup from the registry-aware ops and passes
     * it to the constructor.
     */
    public static final MapCodec<IslandBiomeSource> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            RegistryOps.retrieveGetter(Registries.BIOME)
    ).apply(instance, IslandBiomeSource::new));

    private final Holder<Biome>[] biomes = new Holder[IslandBiome.ALL.length];

    public IslandBiomeSource(HolderGetter<Biome> getter) {
        // Plains must resolve first because it is the fallback for every other biome; without it
        // construction fails.
        Holder.Reference<Biome> plains = resolve(getter, "minecraft:plains")
                .orElseThrow(() -> new IllegalStateException("The biome registry does not contain minecraft:plains"));
        biomes[IslandBiome.PLAINS.ordinal()] = plains;

        for (IslandBiome biome : IslandBiome.ALL) {
            if (biome == IslandBiome.PLAINS) {
                continue;
            }
            biomes[biome.ordinal()] = resolve(getter, biome.resourceId()).orElse(plains);
        }
    }

    private static Optional<Holder.Reference<Biome>> resolve(HolderGetter<Biome> getter, String id) {
        ResourceKey<Biome> key = ResourceKey.create(Registries.BIOME, ResourceLocation.parse(id));
        return getter.get(key);
    }

    @Override
    protected MapCodec<? extends BiomeSource> codec() {
        return CODEC;
    }

    @Override
    protected Stream<Holder<Biome>> collectPossibleBiomes() {
        // Fallbacks put the same plains holder in several slots, so duplicates are removed before
        // reporting the possible biomes.
        return Arrays.stream(biomes).distinct();
    }

    @Override
    public Holder<Biome> getNoiseBiome(int quartX, int quartY, int quartZ, Climate.Sampler sampler) {
        // Queries arrive in quarter-block units, and the conversion multiplies by 4, so quart 3
        // becomes block 12.
        int x = QuartPos.toBlock(quartX);
        int y = QuartPos.toBlock(quartY);
        int z = QuartPos.toBlock(quartZ);

        IslandBiome cave = IslandLayout.INSTANCE.caveBiomeAt(x, y, z);
        // A non-null cave biome for the 3D position wins; otherwise the surface biome for the
        // column at (x, z) is used.
        IslandBiome biome = cave != null ? cave : IslandLayout.INSTANCE.biomeAt(x, z);
        return biomes[biome.ordinal()];
    }
}
