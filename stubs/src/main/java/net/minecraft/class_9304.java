// Stand-in for Minecraft 1.21.1's ItemEnchantmentsComponent (class_9304): enchantments with levels, in order; not the real class.
package net.minecraft;

import it.unimi.dsi.fastutil.objects.Object2IntLinkedOpenHashMap;
import it.unimi.dsi.fastutil.objects.Object2IntMap;
import java.util.Set;

public final class class_9304 {
    final Object2IntLinkedOpenHashMap<class_6880<class_1887>> levels;

    /**
     * Keeps the map as given without checking levels, while Minecraft's constructor rejects any
     * level below 0 or above 255.
     */
    public class_9304(Object2IntLinkedOpenHashMap<class_6880<class_1887>> levels) { this.levels = levels; }
    public Set<Object2IntMap.Entry<class_6880<class_1887>>> method_57539() { return levels.object2IntEntrySet(); }
    public boolean method_57543() { return levels.isEmpty(); }
    public boolean equals(Object o) { return o instanceof class_9304 e && levels.equals(e.levels); }
    public int hashCode() { return levels.hashCode(); }
    public String toString() { return "ItemEnchantments{" + levels + "}"; }
}
