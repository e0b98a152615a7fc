// Stand-in for Minecraft 1.21.1's ComponentHolder (class_9322), for building and running Monier without Minecraft; not the real class.
package net.minecraft;

public interface class_9322 {
    <T> T method_57824(class_9331<? extends T> type);

    default <T> T method_57825(class_9331<? extends T> type, T fallback) { T v = method_57824(type); return v != null ? v : fallback; }
}
