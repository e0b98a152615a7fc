// Stand-in for Architectury API's RegistrySupplier, for building and running Monier without it; not the real class.
package dev.architectury.registry.registries;

import java.util.function.Supplier;
import net.minecraft.class_2378;
import net.minecraft.class_2960;

/**
 * A final class here, whereas Architectury's RegistrySupplier is an interface.
 */
public final class RegistrySupplier<T> implements Supplier<T> {
    private final class_2960 id;
    private final Supplier<? extends T> supplier;
    private T value;

    RegistrySupplier(class_2960 id, Supplier<? extends T> supplier) { this.id = id; this.supplier = supplier; }

    void registerInto(class_2378<? super T> registry) { value = registry.register(id, supplier.get()); }
    public class_2960 getId() { return id; }
    public boolean isPresent() { return value != null; }
    public T get() {
        if (value == null) throw new NullPointerException("Registry Object not present: " + id);
        return value;
    }
}
