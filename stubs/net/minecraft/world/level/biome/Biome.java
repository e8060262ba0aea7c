// Stand-in for Minecraft: a biome, whose contents the mod never reads.
package net.minecraft.world.level.biome;

public final class Biome {
}
