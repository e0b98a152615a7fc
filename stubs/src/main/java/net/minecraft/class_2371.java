// Stand-in for Minecraft 1.21.1's DefaultedList (class_2371): a fixed-size list whose clear() puts back the default; not the real class.
package net.minecraft;

import java.util.*;

public class class_2371<E> extends AbstractList<E> {
    private final List<E> list;
    private final E fallback;

    private class_2371(List<E> list, E fallback) { this.list = list; this.fallback = fallback; }
    @SuppressWarnings("unchecked")
    public static <E> class_2371<E> method_10213(int size, E fallback) {
        Object[] a = new Object[size];
        Arrays.fill(a, Objects.requireNonNull(fallback));
        return new class_2371<>((List<E>) Arrays.asList(a), fallback);
    }

    public E get(int i) { return list.get(i); }
    public E set(int i, E e) { return list.set(i, Objects.requireNonNull(e)); }
    public int size() { return list.size(); }
    public void clear() { Collections.fill(list, fallback); }
}
