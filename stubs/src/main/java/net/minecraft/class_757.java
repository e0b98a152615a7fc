// Stand-in for Minecraft 1.21.1's GameRenderer (class_757), for building and running Monier without Minecraft; not the real class.
package net.minecraft;

public class class_757 {
    public static class_5944 method_34542() { return new class_5944(); }
}
