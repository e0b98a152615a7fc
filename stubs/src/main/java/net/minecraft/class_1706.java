// Stand-in for Minecraft 1.21.1's AnvilScreenHandler (class_1706), for building and running Monier without Minecraft; not the real class.
package net.minecraft;

public class class_1706 extends class_4861 {
    public class_1706(int syncId, class_1661 inv) { this(syncId, inv, class_3914.field_17304); }
    public class_1706(int syncId, class_1661 inv, class_3914 ctx) { super(class_3917.field_17335, syncId, inv, ctx); }

    /**
     * Only copies the left input as the result, with no repair, rename, combining or cost, unlike
     * the real anvil.
     */
    @Override
    public void method_24928() {
        class_1799 left = field_22480.method_5438(0);
        field_22479.method_5447(0, left.method_7960() ? class_1799.field_8037 : left.method_7972());
    }
}
