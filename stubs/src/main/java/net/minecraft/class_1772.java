// Stand-in for Minecraft 1.21.1's EnchantedBookItem (class_1772), for building and running Monier without Minecraft; not the real class.
package net.minecraft;

import it.unimi.dsi.fastutil.objects.Object2IntLinkedOpenHashMap;

public class class_1772 extends class_1792 {
    public class_1772(class_1792.class_1793 settings) { super(settings); }

    public static class_1799 method_7808(class_1889 entry) {
        class_1799 book = new class_1799(class_1802.field_8598);
        Object2IntLinkedOpenHashMap<class_6880<class_1887>> levels = new Object2IntLinkedOpenHashMap<>();
        levels.put(entry.field_9093, entry.field_9094);
        book.method_57379(class_9334.field_49643, new class_9304(levels));
        return book;
    }
}
