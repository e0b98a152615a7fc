// Stand-in for Minecraft 1.21.1's Window (class_1041): a fixed 427x240 scaled window, for building and running Monier without Minecraft; not the real class.
package net.minecraft;

public class class_1041 {
    public int scaledWidth = 427, scaledHeight = 240;

    public int method_4486() { return scaledWidth; }
    public int method_4502() { return scaledHeight; }
}
