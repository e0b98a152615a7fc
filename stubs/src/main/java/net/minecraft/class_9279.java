// Stand-in for Minecraft 1.21.1's NbtComponent (class_9279): custom data, an NBT compound kept as a private copy; not the real class.
// It also carries the compound through packet buffers (tag kind, then the value).
package net.minecraft;

public final class class_9279 {
    public static final class_9279 field_49302 = new class_9279(new class_2487());
    private final class_2487 nbt;

    private class_9279(class_2487 nbt) { this.nbt = nbt; }
    public static class_9279 method_57456(class_2487 nbt) { return new class_9279(nbt.method_10553()); }
    public class_2487 method_57461() { return nbt.method_10553(); }
    public boolean equals(Object o) { return o instanceof class_9279 c && nbt.equals(c.nbt); }
    public int hashCode() { return nbt.hashCode(); }
    public String toString() { return nbt.toString(); }

    void write(class_2540 b) { write(b, nbt); }
    static class_9279 read(class_2540 b) { return new class_9279((class_2487) readValue(b)); }

    /**
     * Uses its own layout of int kinds, int lengths and long numbers rather than Minecraft's
     * binary NBT format, and any number that is not a byte or an int is sent as kind 4 with its
     * long value.
     */
    private static void write(class_2540 b, Object v) {
        if (v instanceof class_2487 c) { b.method_53002(10).method_53002(c.m.size()); c.m.forEach((k, x) -> write(b.method_10814(k), x)); }
        else if (v instanceof class_2499 l) { b.method_53002(9).method_53002(l.size()); l.forEach(x -> write(b, x)); }
        else if (v instanceof String s) b.method_53002(8).method_10814(s);
        else if (v instanceof int[] a) { b.method_53002(11).method_53002(a.length); for (int x : a) b.method_53002(x); }
        else if (v instanceof long[] a) { b.method_53002(12).method_53002(a.length); for (long x : a) b.method_52974(x); }
        else b.method_53002(v instanceof Byte ? 1 : v instanceof Integer ? 3 : 4).method_52974(((Number) v).longValue());
    }

    private static Object readValue(class_2540 b) {
        int type = b.readInt();
        switch (type) {
            case 10: { class_2487 c = new class_2487(); for (int n = b.readInt(); n > 0; n--) c.m.put(b.method_19772(), readValue(b)); return c; }
            case 9: { class_2499 l = new class_2499(); for (int n = b.readInt(); n > 0; n--) l.add((class_2520) readValue(b)); return l; }
            case 8: return b.method_19772();
            case 11: { int[] a = new int[b.readInt()]; for (int i = 0; i < a.length; i++) a[i] = b.readInt(); return a; }
            case 12: { long[] a = new long[b.readInt()]; for (int i = 0; i < a.length; i++) a[i] = b.readLong(); return a; }
            default: long x = b.readLong(); return type == 1 ? (Object) (byte) x : type == 3 ? (Object) (int) x : (Object) x;
        }
    }
}
