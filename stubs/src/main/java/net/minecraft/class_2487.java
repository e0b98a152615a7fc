// Stand-in for Minecraft 1.21.1's NbtCompound (class_2487), for building and running Monier without Minecraft; not the real class.
// Numbers, strings and arrays are kept as Java values (booleans as bytes, UUIDs as int[4], like vanilla).
package net.minecraft;

import java.util.*;

public class class_2487 implements class_2520 {
    final Map<String, Object> m = new LinkedHashMap<>();

    public byte method_10711() { return 10; }
    public class_2520 method_10707() { return method_10553(); }
    public class_2487 method_10553() {
        class_2487 c = new class_2487();
        m.forEach((k, v) -> c.m.put(k, v instanceof class_2520 e ? e.method_10707() : v instanceof long[] a ? a.clone() : v instanceof int[] a ? a.clone() : v));
        return c;
    }
    public boolean method_10545(String k) { return m.containsKey(k); }
    public Set<String> method_10541() { return m.keySet(); }
    public boolean method_33133() { return m.isEmpty(); }
    public class_2520 method_10566(String k, class_2520 v) { return m.put(k, v) instanceof class_2520 e ? e : null; }
    public void method_10544(String k, long v) { m.put(k, v); }
    public void method_10569(String k, int v) { m.put(k, v); }
    public void method_10567(String k, byte v) { m.put(k, v); }
    public void method_10556(String k, boolean v) { m.put(k, (byte) (v ? 1 : 0)); }
    public void method_10582(String k, String v) { m.put(k, Objects.requireNonNull(v)); }
    public void method_10564(String k, long[] v) { m.put(k, v); }
    public void method_25927(String k, UUID u) {
        long a = u.getMostSignificantBits(), b = u.getLeastSignificantBits();
        m.put(k, new int[]{(int) (a >> 32), (int) a, (int) (b >> 32), (int) b});
    }
    public long method_10537(String k) { return m.get(k) instanceof Number n ? n.longValue() : 0L; }
    public int method_10550(String k) { return m.get(k) instanceof Number n ? n.intValue() : 0; }
    public byte method_10571(String k) { return m.get(k) instanceof Number n ? n.byteValue() : 0; }
    public boolean method_10577(String k) { return m.get(k) instanceof Number n && n.byteValue() != 0; }
    public String method_10558(String k) { return m.get(k) instanceof String s ? s : ""; }
    public long[] method_10565(String k) { return m.get(k) instanceof long[] a ? a : new long[0]; }
    public class_2487 method_10562(String k) { return m.get(k) instanceof class_2487 c ? c : new class_2487(); }
    public class_2499 method_10554(String k, int type) {
        return m.get(k) instanceof class_2499 l && (l.isEmpty() || l.elementType() == type) ? l : new class_2499();
    }
    public boolean method_25928(String k) { return m.get(k) instanceof int[] a && a.length == 4; }
    public UUID method_25926(String k) {
        if (!(m.get(k) instanceof int[] a && a.length == 4)) throw new IllegalArgumentException("Expected UUID-Array to be of length 4, but found " + m.get(k));
        return new UUID((long) a[0] << 32 | a[1] & 0xFFFFFFFFL, (long) a[2] << 32 | a[3] & 0xFFFFFFFFL);
    }

    public boolean equals(Object o) {
        if (!(o instanceof class_2487 c) || !m.keySet().equals(c.m.keySet())) return false;
        for (var e : m.entrySet()) if (!Objects.deepEquals(e.getValue(), c.m.get(e.getKey()))) return false;
        return true;
    }
    public int hashCode() {
        int h = 0;
        for (var e : m.entrySet()) h += e.getKey().hashCode() ^ Arrays.deepHashCode(new Object[]{e.getValue()});
        return h;
    }
    /**
     * Values print in Java's form, with no b or L suffix and arrays as [1, 2], not as vanilla's
     * SNBT, so the text cannot be parsed back as NBT.
     */
    public String toString() {
        StringJoiner j = new StringJoiner(",", "{", "}");
        m.forEach((k, v) -> j.add(k + ":" + (v instanceof long[] a ? Arrays.toString(a) : v instanceof int[] a ? Arrays.toString(a) : v instanceof String s ? '"' + s + '"' : v)));
        return j.toString();
    }
}
