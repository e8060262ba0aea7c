// Stand-in for NeoForge: keeps a mod's entries until the registry event for their registry fires.
package net.neoforged.neoforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.IEventBus;

public final class DeferredRegister<T> {
    private final ResourceKey<? extends Registry<T>> registryKey;
    private final String namespace;
    private final Map<String, Supplier<? extends T>> entries = new LinkedHashMap<>();

    private DeferredRegister(ResourceKey<? extends Registry<T>> registryKey, String namespace) {
        this.registryKey = registryKey;
        this.namespace = namespace;
    }

    public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> registryKey, String namespace) {
        return new DeferredRegister<>(registryKey, namespace);
    }

    public void register(String name, Supplier<? extends T> supplier) {
        // A repeated name silently replaces the earlier supplier in this stub, unlike NeoForge,
        // which throws an IllegalArgumentException for a duplicate registration.
        entries.put(name, supplier);
    }

    /** Hands every entry in, as namespace:name, when the registry event fires. */
    public void register(IEventBus bus) {
        bus.addListener(RegisterEvent.class, event -> entries.forEach((name, supplier) ->
                event.register(registryKey, ResourceLocation.fromNamespaceAndPath(namespace, name), supplier)));
    }
}
