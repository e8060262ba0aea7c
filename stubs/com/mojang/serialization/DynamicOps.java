// Stand-in for DataFixerUpper: the context that a codec decodes with.
package com.mojang.serialization;

public interface DynamicOps<T> {
}
