// Stand-in for Minecraft 1.21.1's Element (class_364), for building and running Monier without Minecraft; not the real class.
package net.minecraft;

public interface class_364 {
    default boolean method_25402(double x, double y, int button) { return false; }
    default boolean method_25404(int key, int scan, int mods) { return false; }
    default boolean method_25400(char c, int mods) { return false; }
    default boolean method_25401(double x, double y, double h, double v) { return false; }
    default void method_25365(boolean focused) {}
    default boolean method_25370() { return false; }
}
