// Stand-in for Architectury API's DeferredRegister, for building and running Monier without it; not the real class.
// register() calls the suppliers in order and registers what they make into the built-in registry of the key.
package dev.architectury.registry.registries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7923;

public final class DeferredRegister<T> {
    private final String modId;
    private final class_5321<class_2378<T>> key;
    private final List<RegistrySupplier<? extends T>> entries = new ArrayList<>();
    private boolean registered;

    private DeferredRegister(String modId, class_5321<class_2378<T>> key) { this.modId = modId; this.key = key; }
    public static <T> DeferredRegister<T> create(String modId, class_5321<class_2378<T>> key) { return new DeferredRegister<>(modId, key); }

    public <R extends T> RegistrySupplier<R> register(String id, Supplier<? extends R> supplier) {
        RegistrySupplier<R> s = new RegistrySupplier<>(class_2960.method_60655(modId, id), supplier);
        entries.add(s);
        return s;
    }

    @SuppressWarnings("unchecked")
    public void register() {
        if (registered) throw new IllegalStateException("Cannot register a deferred register twice!");
        registered = true;
        class_2378<T> registry = (class_2378<T>) class_7923.get(key);
        for (RegistrySupplier<? extends T> s : entries) s.registerInto(registry);
    }
}
