// Stand-in for Minecraft 1.21.1's CraftingResultInventory (class_1731), for building and running Monier without Minecraft; not the real class.
package net.minecraft;

public class class_1731 extends class_1277 {
    public class_1731() { super(1); }
}
