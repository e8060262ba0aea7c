// Stand-in for DataFixerUpper: a codec reduced to decoding, which builds its value from the ops.
package com.mojang.serialization;

import java.util.function.Supplier;

public abstract class MapCodec<A> {
    public abstract A decode(DynamicOps<?> ops);

    /** A codec with no fields, decoding to a new value from the supplier. */
    public static <A> MapCodec<A> unit(Supplier<A> value) {
        return new MapCodec<>() {
            @Override
            public A decode(DynamicOps<?> ops) {
                return value.get();
            }
        };
    }
}
