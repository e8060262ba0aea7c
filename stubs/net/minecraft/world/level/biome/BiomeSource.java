// Stand-in for Minecraft: picks the biome at each quart position of a world.
package net.minecraft.world.level.biome;

import com.mojang.serialization.MapCodec;

import java.util.List;
import java.util.stream.Stream;

import net.minecraft.core.Holder;

public abstract class BiomeSource {
    protected abstract MapCodec<? extends BiomeSource> codec();

    protected abstract Stream<Holder<Biome>> collectPossibleBiomes();

    public abstract Holder<Biome> getNoiseBiome(int quartX, int quartY, int quartZ, Climate.Sampler sampler);

    public List<Holder<Biome>> possibleBiomes() {
        return collectPossibleBiomes().toList();
    }
}
