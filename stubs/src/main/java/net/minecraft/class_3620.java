// Stand-in for Minecraft 1.21.1's MapColor (class_3620), for building and running Monier without Minecraft; not the real class.
package net.minecraft;

public class class_3620 {
    public static final class_3620 field_16005 = new class_3620(6, 0xA7A7A7);
    public final int id, color;

    public class_3620(int id, int color) { this.id = id; this.color = color; }
}
