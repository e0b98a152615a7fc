// Stand-in for Minecraft 1.21.1's RegistryKey (class_5321): a registry's id and a value's id; not the real class.
package net.minecraft;

/**
 * Each call makes a new key compared by its ids, whereas Minecraft interns keys so that equal ids
 * share one instance.
 */
public final class class_5321<T> {
    private static final class_2960 ROOT = class_2960.method_60655("minecraft", "root");
    public final class_2960 registry, value;

    private class_5321(class_2960 registry, class_2960 value) { this.registry = registry; this.value = value; }
    public static <T> class_5321<T> method_29179(class_5321<? extends class_2378<T>> registry, class_2960 id) { return new class_5321<>(registry.value, id); }
    public static <T> class_5321<class_2378<T>> ofRegistry(class_2960 id) { return new class_5321<>(ROOT, id); }
    public boolean equals(Object o) { return o instanceof class_5321<?> k && registry.equals(k.registry) && value.equals(k.value); }
    public int hashCode() { return 31 * registry.hashCode() + value.hashCode(); }
    public String toString() { return "ResourceKey[" + registry + " / " + value + "]"; }
}
