// Stand-in for Minecraft 1.21.1's ComponentType (class_9331), for building and running Monier without Minecraft; not the real class.
// Each type knows how to put its value into an NBT compound and a registry buffer and read it back.
package net.minecraft;

import java.util.function.BiConsumer;
import java.util.function.Function;

public final class class_9331<T> {
    public final String id;
    final Put<T> put;
    final Get<T> get;
    final BiConsumer<class_9129, T> write;
    final Function<class_9129, T> read;

    interface Put<T> { void put(class_2487 tag, String key, T value); }
    interface Get<T> { T get(class_2487 tag, String key, class_7225.class_7874 lookup); }

    class_9331(String path, Put<T> put, Get<T> get, BiConsumer<class_9129, T> write, Function<class_9129, T> read) {
        id = "minecraft:" + path;
        this.put = put; this.get = get; this.write = write; this.read = read;
        // Registers on construction; vanilla registers via the component registry.
        class_9334.BY_ID.put(id, this);
    }

    public String toString() { return id; }
}
