// Stand-in for Minecraft 1.21.1's PacketByteBuf (class_2540), for building and running Monier without Minecraft; not the real class.
// A growable big-endian byte array with a read index.
package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.UUID;

public class class_2540 {
    private byte[] b = new byte[64];
    private int w, r;

    private class_2540 put(long v, int n) {
        if (w + n > b.length) b = Arrays.copyOf(b, Math.max(b.length * 2, w + n));
        for (int i = n - 1; i >= 0; i--) b[w++] = (byte) (v >>> 8 * i);
        return this;
    }
    private long get(int n) {
        if (r + n > w) throw new IndexOutOfBoundsException("read of " + n + " bytes at " + r + " exceeds " + w);
        long v = 0;
        for (int i = 0; i < n; i++) v = v << 8 | b[r++] & 0xFF;
        return v;
    }

    public int readableBytes() { return w - r; }
    public class_2540 method_53002(int v) { return put(v, 4); }
    public class_2540 method_52974(long v) { return put(v, 8); }
    public class_2540 method_52964(boolean v) { return put(v ? 1 : 0, 1); }
    public int readInt() { return (int) get(4); }
    public long readLong() { return get(8); }
    public boolean readBoolean() { return get(1) != 0; }
    /**
     * The length prefix is a 4-byte int with no cap, where vanilla writes a VarInt and rejects
     * strings over 32767 characters.
     */
    public class_2540 method_10814(String s) {
        byte[] d = s.getBytes(StandardCharsets.UTF_8);
        put(d.length, 4);
        for (byte x : d) put(x, 1);
        return this;
    }
    public String method_19772() {
        byte[] d = new byte[readInt()];
        for (int i = 0; i < d.length; i++) d[i] = (byte) get(1);
        return new String(d, StandardCharsets.UTF_8);
    }
    public class_2540 method_10797(UUID u) { return put(u.getMostSignificantBits(), 8).put(u.getLeastSignificantBits(), 8); }
    public UUID method_10790() { return new UUID(readLong(), readLong()); }
    /**
     * Three 4-byte ints, where vanilla packs the position into one long.
     */
    public class_2540 method_10807(class_2338 p) { return put(p.method_10263(), 4).put(p.method_10264(), 4).put(p.method_10260(), 4); }
    public class_2338 method_10811() { return new class_2338(readInt(), readInt(), readInt()); }
    public class_2540 method_10817(Enum<?> e) { return put(e.ordinal(), 4); }
    public <T extends Enum<T>> T method_10818(Class<T> c) { return c.getEnumConstants()[readInt()]; }
}
