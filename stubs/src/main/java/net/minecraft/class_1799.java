// Stand-in for Minecraft 1.21.1's ItemStack (class_1799), for building and running Monier without Minecraft; not the real class.
// A stack is an item, a count and the components set on it over the item's defaults (a value equal to the default is not kept).
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public final class class_1799 implements class_9322 {
    public static final class_1799 field_8037 = new class_1799(null, 0, new LinkedHashMap<>());
    public static final class_9139<class_9129, class_1799> field_49268 = codec(true), field_48349 = codec(false);

    private final class_1792 item;
    private int count;
    private final Map<class_9331<?>, Object> changes;

    public class_1799(class_1935 item) { this(item, 1); }
    public class_1799(class_1935 item, int count) { this(item.method_8389(), count, new LinkedHashMap<>()); }
    private class_1799(class_1792 item, int count, Map<class_9331<?>, Object> changes) { this.item = item; this.count = count; this.changes = changes; }

    public boolean method_7960() { return item == null || item == class_1802.field_8162 || count <= 0; }
    public class_1792 method_7909() { return method_7960() ? class_1802.field_8162 : item; }
    public int method_7947() { return method_7960() ? 0 : count; }
    public void method_7939(int count) { this.count = count; }
    public void method_7934(int n) { count -= n; }
    public int method_7914() { return method_57825(class_9334.MAX_STACK_SIZE, 1); }
    public class_1799 method_7972() { return method_7960() ? field_8037 : new class_1799(item, count, new LinkedHashMap<>(changes)); }
    public class_1799 method_7971(int amount) {
        int n = Math.min(amount, method_7947());
        if (n <= 0) return field_8037;
        class_1799 part = method_7972();
        part.count = n;
        method_7934(n);
        return part;
    }

    public String method_7922() { return method_7909().method_7876(); }
    public class_2561 method_7964() { return class_2561.method_43471(method_7922()); }

    public int method_7919() { return method_57825(class_9334.DAMAGE, 0); }
    public int method_7936() { return method_57825(class_9334.MAX_DAMAGE, 0); }
    /**
     * Unlike vanilla, an unbreakable component does not stop a stack from counting as damageable
     * here.
     */
    public boolean method_7963() { return method_7936() > 0 && method_57824(class_9334.DAMAGE) != null; }
    public boolean method_7986() { return method_7963() && method_7919() > 0; }
    public void setDamage(int damage) { method_57379(class_9334.DAMAGE, Math.max(0, Math.min(damage, method_7936()))); }

    @SuppressWarnings("unchecked")
    public <T> T method_57824(class_9331<? extends T> type) {
        return changes.containsKey(type) ? (T) changes.get(type) : method_7960() ? null : item.method_57347().method_57829(type);
    }
    public <T> T method_57379(class_9331<? super T> type, T value) {
        @SuppressWarnings("unchecked") T old = (T) method_57824(type);
        if (Objects.equals(value, method_7960() ? null : item.method_57347().method_57829(type))) changes.remove(type);
        else changes.put(type, value);
        return old;
    }

    public static boolean method_31577(class_1799 a, class_1799 b) {
        return a.method_7909() == b.method_7909() && (a.method_7960() && b.method_7960() || a.changes.equals(b.changes));
    }

    public class_2520 method_57358(class_7225.class_7874 lookup) { return encode(lookup, new class_2487()); }
    public class_2487 encode(class_7225.class_7874 lookup, class_2487 tag) {
        if (method_7960()) throw new IllegalStateException("Cannot encode empty ItemStack");
        tag.method_10582("id", item.registryId().toString());
        tag.method_10569("count", count);
        if (!changes.isEmpty()) {
            class_2487 c = new class_2487();
            changes.forEach((type, v) -> put(type, c, v));
            tag.method_10566("components", c);
        }
        return tag;
    }
    @SuppressWarnings("unchecked")
    private <T> void setRaw(class_9331<T> type, Object v) { method_57379(type, (T) v); }
    @SuppressWarnings("unchecked")
    private static <T> void put(class_9331<T> type, class_2487 tag, Object v) { type.put.put(tag, type.id, (T) v); }

    public static class_1799 method_57359(class_7225.class_7874 lookup, class_2487 tag) {
        if (tag.method_33133()) return field_8037;
        class_1799 s = new class_1799(class_7923.field_41178.method_10223(class_2960.method_60654(tag.method_10558("id"))), tag.method_10545("count") ? tag.method_10550("count") : 1);
        class_2487 c = tag.method_10562("components");
        for (String id : c.method_10541()) {
            class_9331<?> type = class_9334.type(id);
            s.setRaw(type, type.get.get(c, id, lookup));
        }
        return s;
    }

    // optional: an empty stack is written as count 0; otherwise item id, count and each component set on the stack
    private static class_9139<class_9129, class_1799> codec(boolean optional) {
        return new class_9139<>() {
            public class_1799 decode(class_9129 b) {
                int count = b.readInt();
                if (count <= 0) {
                    if (optional) return field_8037;
                    // This stub throws IllegalStateException, where vanilla's packet codec throws
                    // a DecoderException.
                    throw new IllegalStateException("Empty ItemStack not allowed");
                }
                class_1799 s = new class_1799(class_7923.field_41178.method_10223(class_2960.method_60654(b.method_19772())), count);
                for (int n = b.readInt(); n > 0; n--) {
                    class_9331<?> type = class_9334.type(b.method_19772());
                    s.setRaw(type, type.read.apply(b));
                }
                return s;
            }
            public void encode(class_9129 b, class_1799 s) {
                if (s.method_7960()) {
                    // Vanilla throws an EncoderException here rather than IllegalStateException.
                    if (!optional) throw new IllegalStateException("Empty ItemStack not allowed");
                    b.method_53002(0);
                    return;
                }
                // The count, the number of changes and the string ids are fixed-width here, while
                // vanilla writes VarInts and numeric registry ids and counts added and removed
                // components separately.
                b.method_53002(s.count).method_10814(s.item.registryId().toString()).method_53002(s.changes.size());
                s.changes.forEach((type, v) -> write(type, b.method_10814(type.id), v));
            }
        };
    }
    @SuppressWarnings("unchecked")
    private static <T> void write(class_9331<T> type, class_2540 b, Object v) { type.write.accept((class_9129) b, (T) v); }

    public String toString() { return method_7947() + " " + method_7909(); }
}
