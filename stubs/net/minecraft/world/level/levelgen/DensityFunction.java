// Stand-in for Minecraft: a value at each block of the world; positive is solid.
package net.minecraft.world.level.levelgen;

import net.minecraft.util.KeyDispatchDataCodec;

public interface DensityFunction {
    double compute(FunctionContext context);

    double minValue();

    double maxValue();

    KeyDispatchDataCodec<? extends DensityFunction> codec();

    /** A density function that reads no other density function. */
    interface SimpleFunction extends DensityFunction {
    }

    interface FunctionContext {
        int blockX();

        int blockY();

        int blockZ();
    }

    record SinglePointContext(int blockX, int blockY, int blockZ) implements FunctionContext {
    }
}
