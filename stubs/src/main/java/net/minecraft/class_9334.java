// Stand-in for Minecraft 1.21.1's DataComponentTypes (class_9334): the component types the mod and the host use; not the real class.
// NBT forms as in vanilla's item stack codec: custom_data a compound, damage an int, potion_contents {potion:id}, stored_enchantments {id:level}.
package net.minecraft;

import it.unimi.dsi.fastutil.objects.Object2IntLinkedOpenHashMap;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public final class class_9334 {
    static final Map<String, class_9331<?>> BY_ID = new HashMap<>();
    public static final class_9331<class_9279> field_49628 = new class_9331<>("custom_data", (t, k, v) -> t.method_10566(k, v.method_57461()),
        (t, k, l) -> class_9279.method_57456(t.method_10562(k)), (b, v) -> v.write(b), class_9279::read);
    public static final class_9331<Integer> DAMAGE = integer("damage"), MAX_DAMAGE = integer("max_damage"), MAX_STACK_SIZE = integer("max_stack_size");
    // food: its nutrition
    public static final class_9331<Integer> field_50075 = integer("food");
    /**
     * Carries only the potion id, while Minecraft's potion contents also hold a custom color and
     * custom effects.
     */
    public static final class_9331<class_1844> field_49651 = new class_9331<>("potion_contents", (t, k, v) -> {
            class_2487 c = new class_2487();
            v.comp_2378().ifPresent(h -> c.method_10582("potion", key(h)));
            t.method_10566(k, c);
        }, (t, k, l) -> {
            class_2487 c = t.method_10562(k);
            return new class_1844(c.method_10545("potion") ? Optional.of(holder(l, class_7924.field_41215, c.method_10558("potion"))) : Optional.empty());
        }, (b, v) -> {
            b.method_52964(v.comp_2378().isPresent());
            v.comp_2378().ifPresent(h -> b.method_10814(key(h)));
        }, b -> new class_1844(b.readBoolean() ? Optional.of(holder(b.method_56349(), class_7924.field_41215, b.method_19772())) : Optional.empty()));
    /**
     * Only the levels are kept, while Minecraft's component also carries a show-in-tooltip flag.
     */
    public static final class_9331<class_9304> field_49643 = new class_9331<>("stored_enchantments", (t, k, v) -> {
            class_2487 c = new class_2487();
            v.levels.forEach((h, level) -> c.method_10569(key(h), level));
            t.method_10566(k, c);
        }, (t, k, l) -> {
            class_2487 c = t.method_10562(k);
            Object2IntLinkedOpenHashMap<class_6880<class_1887>> m = new Object2IntLinkedOpenHashMap<>();
            for (String id : c.method_10541()) m.put(holder(l, class_7924.field_41265, id), c.method_10550(id));
            return new class_9304(m);
        }, (b, v) -> {
            b.method_53002(v.levels.size());
            v.levels.forEach((h, level) -> b.method_10814(key(h)).method_53002(level));
        }, b -> {
            Object2IntLinkedOpenHashMap<class_6880<class_1887>> m = new Object2IntLinkedOpenHashMap<>();
            for (int n = b.readInt(); n > 0; n--) m.put(holder(b.method_56349(), class_7924.field_41265, b.method_19772()), b.readInt());
            return new class_9304(m);
        });

    static class_9331<?> type(String id) {
        class_9331<?> t = BY_ID.get(id);
        if (t == null) throw new IllegalArgumentException("Unknown component type " + id);
        return t;
    }
    private static class_9331<Integer> integer(String path) {
        // Sends a fixed four-byte int with no range check, while Minecraft sends these values as
        // var ints and bounds some of them, such as a max stack size of 1 to 99.
        return new class_9331<>(path, class_2487::method_10569, (t, k, l) -> t.method_10550(k), (b, v) -> b.method_53002(v), class_2540::readInt);
    }
    private static String key(class_6880<?> h) { return h.method_40230().orElseThrow().value.toString(); }
    private static <T> class_6880<T> holder(class_7225.class_7874 lookup, class_5321<class_2378<T>> registry, String id) {
        return lookup.method_30530(registry).method_40290(class_5321.method_29179(registry, class_2960.method_60654(id)));
    }
}
