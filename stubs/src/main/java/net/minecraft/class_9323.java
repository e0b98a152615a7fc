// Stand-in for Minecraft 1.21.1's ComponentMap (class_9323): an item's default data components; not the real class.
package net.minecraft;

import java.util.Map;

public final class class_9323 {
    private final Map<class_9331<?>, Object> map;

    class_9323(Map<class_9331<?>, Object> map) { this.map = map; }
    public boolean method_57832(class_9331<?> type) { return map.containsKey(type); }
    @SuppressWarnings("unchecked")
    public <T> T method_57829(class_9331<? extends T> type) { return (T) map.get(type); }
}
