// Stand-in for Minecraft: the climate noise a biome source may sample; the mod's source does not.
package net.minecraft.world.level.biome;

public final class Climate {
    private Climate() {
    }

    public record Sampler() {
    }
}
