// Stand-in for Architectury API 13's KeyMappingRegistry: keeps the registered key bindings, which the client presses by key code, for building and running Monier without Minecraft; not the real class.
package dev.architectury.registry.client.keymappings;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.class_304;

public final class KeyMappingRegistry {
    public static final List<class_304> KEYS = new ArrayList<>();

    public static void register(class_304 key) {
        for (class_304 k : KEYS) if (k == key || k.id.equals(key.id)) throw new IllegalArgumentException("Attempted to register a key binding twice: " + key.id);
        KEYS.add(key);
    }
}
