// Stand-in for Minecraft 1.21.1's Registry (class_2378): an insertion-ordered registry of ids, keys and values; not the real class.
package net.minecraft;

import java.util.*;
import java.util.stream.Stream;

public class class_2378<T> implements Iterable<T> {
    public final class_5321<? extends class_2378<T>> key;
    private final Map<class_2960, class_6880.class_6883<T>> byId = new LinkedHashMap<>();
    private final Map<T, class_6880.class_6883<T>> byValue = new IdentityHashMap<>();

    public class_2378(class_5321<? extends class_2378<T>> key) { this.key = key; }

    public <V extends T> V register(class_2960 id, V value) {
        if (byId.containsKey(id) || byValue.containsKey(value)) throw new IllegalStateException("Duplicate registration in " + key.value + ": " + id);
        class_6880.class_6883<T> entry = new class_6880.class_6883<>(class_5321.method_29179(key, id), value);
        byId.put(id, entry);
        byValue.put(value, entry);
        return value;
    }

    /**
     * Unknown ids give null here, with no default entry like the one vanilla's defaulted
     * registries return, such as air for items.
     */
    public T method_10223(class_2960 id) { class_6880.class_6883<T> e = byId.get(id); return e == null ? null : e.comp_349(); }
    public boolean method_10250(class_2960 id) { return byId.containsKey(id); }
    public class_2960 method_10221(T value) { class_6880.class_6883<T> e = byValue.get(value); return e == null ? null : e.method_40230().get().value; }
    public class_6880.class_6883<T> method_40290(class_5321<T> key) {
        class_6880.class_6883<T> e = key.registry.equals(this.key.value) ? byId.get(key.value) : null;
        if (e == null) throw new IllegalStateException("Missing key in " + this.key + ": " + key);
        return e;
    }
    public Set<Map.Entry<class_5321<T>, T>> method_29722() {
        Set<Map.Entry<class_5321<T>, T>> set = new LinkedHashSet<>();
        for (class_6880.class_6883<T> e : byId.values()) set.add(Map.entry(e.method_40230().get(), e.comp_349()));
        return set;
    }
    public Stream<T> method_10220() { return byId.values().stream().map(class_6880::comp_349); }
    public Iterator<T> iterator() { return method_10220().iterator(); }
}
