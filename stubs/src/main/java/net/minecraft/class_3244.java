// Stand-in for Minecraft 1.21.1's ServerPlayNetworkHandler (class_3244), for building and running Monier without Minecraft; not the real class.
package net.minecraft;

public class class_3244 {
    public final class_3222 field_14140;

    public class_3244(class_3222 player) { field_14140 = player; }
}
