// Stand-in for Minecraft 1.21.1's SpawnEggItem (class_1826), for building and running Monier without Minecraft; not the real class.
package net.minecraft;

public class class_1826 extends class_1792 {
    public class_1826(class_1792.class_1793 settings) { super(settings); }
}
