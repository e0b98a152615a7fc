// Stand-in for Minecraft 1.21.1's DefaultedRegistry (class_7922): an unknown id gives the default value; not the real class.
package net.minecraft;

public class class_7922<T> extends class_2378<T> {
    private final class_2960 defaultId;

    public class_7922(class_5321<? extends class_2378<T>> key, class_2960 defaultId) { super(key); this.defaultId = defaultId; }
    public T method_10223(class_2960 id) { T v = super.method_10223(id); return v != null ? v : super.method_10223(defaultId); }
}
