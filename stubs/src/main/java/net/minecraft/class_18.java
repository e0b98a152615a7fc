// Stand-in for Minecraft 1.21.1's PersistentState (class_18), for building and running Monier without Minecraft; not the real class.
package net.minecraft;

import java.util.function.BiFunction;
import java.util.function.Supplier;

public abstract class class_18 {
    boolean dirty;

    public abstract class_2487 method_75(class_2487 nbt, class_7225.class_7874 registries);
    public void method_80() { dirty = true; }
    public boolean method_79() { return dirty; }

    public record class_8645<T extends class_18>(Supplier<T> constructor, BiFunction<class_2487, class_7225.class_7874, T> deserializer, Object type) {}
}
