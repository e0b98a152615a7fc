// Stand-in for Minecraft 1.21.1's ItemEntity (class_1542), for building and running Monier without Minecraft; not the real class.
package net.minecraft;

public class class_1542 extends class_1297 {
    final class_1799 stack;

    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) { super(class_1299.field_6052, world); method_5814(x, y, z); this.stack = stack; }
    public class_1799 method_6983() { return stack; }
}
