// Stand-in for Minecraft 1.21.1's BlockEntity (class_2586), for building and running Monier without Minecraft; not the real class.
package net.minecraft;

public class class_2586 {
    public final class_2591<?> type;
    protected final class_2338 field_11867;
    public final class_2680 state;
    protected class_1937 world;

    public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) { this.type = type; this.field_11867 = pos; this.state = state; }

    public class_1937 method_10997() { return world; }
    public void method_31662(class_1937 world) { this.world = world; }
    public class_2338 method_11016() { return field_11867; }
    /**
     * Does nothing here, while vanilla marks the chunk for saving and updates comparators.
     */
    public void method_5431() {}
    protected void method_11014(class_2487 nbt, class_7225.class_7874 lookup) {}
    protected void method_11007(class_2487 nbt, class_7225.class_7874 lookup) {}

    private class_7225.class_7874 lookup() { return world == null ? null : world.method_30349(); }
    public class_2487 createNbt() { class_2487 n = new class_2487(); method_11007(n, lookup()); return n; }
    public void read(class_2487 nbt) { method_11014(nbt, lookup()); }
}
