// Stand-in for Minecraft 1.21.1's RegistryWrapper (class_7225) and WrapperLookup (class_7874): a lookup gives registries by key; not the real class.
package net.minecraft;

public interface class_7225<T> {
    interface class_7874 {
        <E> class_2378<E> method_30530(class_5321<? extends class_2378<? extends E>> key);
    }
}
