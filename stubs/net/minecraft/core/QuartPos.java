// Stand-in for Minecraft: quart coordinates, one to every 4 blocks.
package net.minecraft.core;

public final class QuartPos {
    private QuartPos() {
    }

    public static int toBlock(int quart) {
        return quart << 2;
    }
}
