// Stand-in for Minecraft 1.21.1's Registries (class_7923): the built-in registries the mod registers into; not the real class.
package net.minecraft;

import java.util.List;

public final class class_7923 {
    public static final class_7922<class_1792> field_41178 = new class_7922<>(class_7924.field_41197, class_2960.method_60655("minecraft", "air"));
    public static final class_2378<class_2248> BLOCK = new class_2378<>(class_7924.field_41254);
    public static final class_2378<class_2591<?>> BLOCK_ENTITY_TYPE = new class_2378<>(class_7924.field_41255);
    public static final class_2378<class_3917<?>> SCREEN_HANDLER = new class_2378<>(class_7924.field_41207);
    public static final class_2378<class_1761> ITEM_GROUP = new class_2378<>(class_7924.field_44688);
    private static final List<class_2378<?>> ALL = List.of(field_41178, BLOCK, BLOCK_ENTITY_TYPE, SCREEN_HANDLER, ITEM_GROUP);
    static { class_1792 air = class_1802.field_8162; } // loads Items, whose fields register themselves into field_41178

    public static class_2378<?> get(class_5321<?> key) {
        for (class_2378<?> r : ALL) if (r.key.equals(key)) return r;
        throw new IllegalArgumentException("No built-in registry " + key);
    }
}
