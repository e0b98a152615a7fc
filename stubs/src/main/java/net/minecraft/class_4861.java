// Stand-in for Minecraft 1.21.1's ForgingScreenHandler (class_4861), for building and running Monier without Minecraft; not the real class.
package net.minecraft;

public abstract class class_4861 extends class_1703 {
    public final class_1263 field_22480 = new class_1277(2) { @Override public void method_5431() { method_24928(); } };
    public final class_1731 field_22479 = new class_1731();
    protected final class_3914 field_22481;

    public class_4861(class_3917<?> type, int syncId, class_1661 inv, class_3914 ctx) {
        super(type, syncId);
        field_22481 = ctx;
        method_7621(new class_1735(field_22480, 0, 27, 47));
        method_7621(new class_1735(field_22480, 1, 76, 47));
        method_7621(new class_1735(field_22479, 0, 134, 47) { @Override public boolean method_7680(class_1799 s) { return false; } });
        for (int i = 0; i < 36; i++) method_7621(new class_1735(inv, i < 27 ? i + 9 : i - 27, 8 + i % 9 * 18, i < 27 ? 84 + i / 9 * 18 : 142));
    }

    public abstract void method_24928();
    @Override public boolean method_7597(class_1657 player) { return field_22481.method_17396((w, pos) -> near(player, pos), true); }
    /**
     * Shift-click moving always returns an empty stack and moves nothing here, unlike Minecraft's
     * forging handler, which moves items between slots.
     */
    @Override public class_1799 method_7601(class_1657 player, int slot) { return class_1799.field_8037; }
}
