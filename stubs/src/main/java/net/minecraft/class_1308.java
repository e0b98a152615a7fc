// Stand-in for Minecraft 1.21.1's MobEntity (class_1308), for building and running Monier without Minecraft; not the real class.
package net.minecraft;

public abstract class class_1308 extends class_1309 {
    protected class_1308(class_1299<? extends class_1308> type, class_1937 world) { super(type, world); }
    /**
     * Only returns data here; the real MobEntity also sets follow range and handedness.
     */
    public class_1315 method_5943(class_5425 world, class_1266 difficulty, class_3730 reason, class_1315 data) { return data; }
    public class_1269 method_5992(class_1657 player, class_1268 hand) { return class_1269.field_5811; }
}
