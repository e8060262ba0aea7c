// Stand-in for DataFixerUpper: builds a record's codec from its fields, decoding only.
package com.mojang.serialization.codecs;

import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.MapCodec;

import java.util.function.Function;

/** A field of O, decoding to an F. */
public final class RecordCodecBuilder<O, F> {
    private final Function<DynamicOps<?>, F> decoder;

    public RecordCodecBuilder(Function<DynamicOps<?>, F> decoder) {
        this.decoder = decoder;
    }

    /**
     * Unlike DataFixerUpper, fields here read no input, only the ops, and group takes one field
     * rather than up to sixteen.
     */
    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, RecordCodecBuilder<O, O>> builder) {
        RecordCodecBuilder<O, O> record = builder.apply(new Instance<>());
        return new MapCodec<>() {
            @Override
            public O decode(DynamicOps<?> ops) {
                return record.decoder.apply(ops);
            }
        };
    }

    public static final class Instance<O> {
        public <T1> P1<O, T1> group(RecordCodecBuilder<O, T1> field) {
            return new P1<>(field);
        }
    }

    public record P1<O, T1>(RecordCodecBuilder<O, T1> field) {
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function<T1, O> constructor) {
            return new RecordCodecBuilder<>(ops -> constructor.apply(field.decoder.apply(ops)));
        }
    }
}
