// Stand-in for Minecraft 1.21.1's VillagerEntity (class_1646); the mod's VillagerMixin injects into the four methods declared here, for building and running Monier without Minecraft; not the real class.
package net.minecraft;

public class class_1646 extends class_3988 {
    public class_1646(class_1299<? extends class_1646> type, class_1937 world) { super(type, world); }
    @Override public class_1315 method_5943(class_5425 world, class_1266 difficulty, class_3730 reason, class_1315 data) { return super.method_5943(world, difficulty, reason, data); }
    @Override public class_1269 method_5992(class_1657 player, class_1268 hand) { return class_1269.field_5812; }
    @Override public void method_5652(class_2487 nbt) { super.method_5652(nbt); }
    @Override public void method_5749(class_2487 nbt) { super.method_5749(nbt); }
}
