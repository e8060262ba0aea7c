/*
 * Exposes two density functions to the terrain generator, both reading straight from the shared
 * island layout at the queried block position: the outer class returns the layout's density and
 * Base its initial density. Neither holds state, so their codecs encode nothing and each decode
 * builds a fresh instance.
 */
package com.drarevia.worldgen;

import com.drarevia.world.IslandLayout;
import com.mojang.serialization.MapCodec;

import net.minecraft.util.KeyDispatchDataCodec;
import net.minecraft.world.level.levelgen.DensityFunction;

/**
 * Density function backed by the island layout; {@link Base} exposes the layout's initial density.
 */
public final class IslandDensityFunction implements DensityFunction.SimpleFunction {
    public static final MapCodec<IslandDensityFunction> CODEC = MapCodec.unit(IslandDensityFunction::new);

    @Override
    public double compute(FunctionContext context) {
        return IslandLayout.INSTANCE.density(context.blockX(), context.blockY(), context.blockZ());
    }

    /**
     * Declared bounds of -8 to 8 that the density framework may rely on; the layout's density
     * values must stay inside them.
     */
    @Override
    public double minValue() {
        return -8.0D;
    }

    @Override
    public double maxValue() {
        return 8.0D;
    }

    @Override
    public KeyDispatchDataCodec<? extends DensityFunction> codec() {
        return KeyDispatchDataCodec.of(CODEC);
    }

    public static final class Base implements DensityFunction.SimpleFunction {
        public static final MapCodec<Base> CODEC = MapCodec.unit(Base::new);

        @Override
        public double compute(FunctionContext context) {
            return IslandLayout.INSTANCE.initialDensity(context.blockX(), context.blockY(), context.blockZ());
        }

        /**
         * The initial density has narrower declared bounds, -1 to 1.
         */
        @Override
        public double minValue() {
            return -1.0D;
        }

        @Override
        public double maxValue() {
            return 1.0D;
        }

        @Override
        public KeyDispatchDataCodec<? extends DensityFunction> codec() {
            return KeyDispatchDataCodec.of(CODEC);
        }
    }
}
