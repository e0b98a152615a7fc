// Stand-in for Minecraft 1.21.1's RegistryEntry (class_6880) and its Reference (class_6883), for building and running Monier without Minecraft; not the real class.
// A reference is equal to another one of the same key.
package net.minecraft;

import java.util.Optional;

public interface class_6880<T> {
    T comp_349();
    Optional<class_5321<T>> method_40230();

    final class class_6883<T> implements class_6880<T> {
        private final class_5321<T> key;
        private final T value;

        class_6883(class_5321<T> key, T value) { this.key = key; this.value = value; }
        public T comp_349() { return value; }
        public Optional<class_5321<T>> method_40230() { return Optional.of(key); }
        public boolean equals(Object o) { return o instanceof class_6883<?> r && key.equals(r.key); }
        public int hashCode() { return key.hashCode(); }
        public String toString() { return "Reference{" + key + "=" + value + "}"; }
    }
}
