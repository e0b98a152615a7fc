// Stand-in for Minecraft 1.21.1's VertexFormats (class_290), for building and running Monier without Minecraft; not the real class.
package net.minecraft;

public class class_290 {
    public static final class_293 field_29337 = new class_293();
}
