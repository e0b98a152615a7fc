// Stand-in for Minecraft 1.21.1's PersistentStateManager (class_26): states are read from and saved to the server's storage map, for building and running Monier without Minecraft; not the real class.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_26 {
    final Map<String, class_2487> storage;
    final class_7225.class_7874 registries;
    final Map<String, class_18> states = new LinkedHashMap<>();

    public class_26(Map<String, class_2487> storage, class_7225.class_7874 registries) { this.storage = storage; this.registries = registries; }

    @SuppressWarnings("unchecked")
    public <T extends class_18> T method_17924(class_18.class_8645<T> type, String id) {
        return (T) states.computeIfAbsent(id, k -> storage.containsKey(k) ? type.deserializer().apply(storage.get(k), registries) : type.constructor().get());
    }

    public void save() {
        states.forEach((id, s) -> {
            if (s.method_79()) storage.put(id, s.method_75(new class_2487(), registries));
            s.dirty = false;
        });
    }
}
