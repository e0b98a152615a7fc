// Stand-in for Minecraft 1.21.1's MerchantEntity (class_3988), for building and running Monier without Minecraft; not the real class.
package net.minecraft;

public abstract class class_3988 extends class_1296 {
    public class_3988(class_1299<? extends class_3988> type, class_1937 world) { super(type, world); }
}
