// Stand-in for Minecraft 1.21.1's TextCodecs (class_8824), for building and running Monier without Minecraft; not the real class.
// Writes content kind, key/literal, args (texts recursively, others as strings), style and siblings.
package net.minecraft;

public final class class_8824 {
    public static final class_9139<class_9129, class_2561> field_48540 = new class_9139<>() {
        public class_2561 decode(class_9129 b) { return read(b); }
        public void encode(class_9129 b, class_2561 t) { write(b, t); }
    };

    /**
     * The byte layout written and read here is this stub's own. Minecraft's text packet codec
     * encodes text as NBT instead, so the two forms are not interchangeable.
     */
    static void write(class_2540 b, class_2561 text) {
        class_5250 t = (class_5250) text;
        b.method_52964(t.key != null).method_10814(t.key != null ? t.key : t.literal).method_53002(t.args.length);
        for (Object a : t.args) {
            if (a instanceof class_2561 x) write(b.method_52964(true), x);
            else b.method_52964(false).method_10814(String.valueOf(a));
        }
        class_2583 s = t.style;
        b.method_52964(s.color() != null);
        if (s.color() != null) b.method_53002(s.color());
        for (Boolean f : new Boolean[]{s.bold(), s.italic(), s.underlined(), s.strikethrough(), s.obfuscated()}) b.method_53002(f == null ? 2 : f ? 1 : 0);
        b.method_53002(t.siblings.size());
        for (class_2561 x : t.siblings) write(b, x);
    }

    static class_5250 read(class_2540 b) {
        boolean translatable = b.readBoolean();
        String s = b.method_19772();
        Object[] args = new Object[b.readInt()];
        for (int i = 0; i < args.length; i++) args[i] = b.readBoolean() ? read(b) : b.method_19772();
        class_5250 t = translatable ? class_2561.method_43469(s, args) : class_2561.method_43470(s);
        Integer color = b.readBoolean() ? b.readInt() : null;
        t.style = new class_2583(color, flag(b), flag(b), flag(b), flag(b), flag(b));
        for (int n = b.readInt(); n > 0; n--) t.siblings.add(read(b));
        return t;
    }

    private static Boolean flag(class_2540 b) { int v = b.readInt(); return v == 2 ? null : v == 1; }
}
