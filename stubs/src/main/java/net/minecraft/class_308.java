// Stand-in for Minecraft 1.21.1's DiffuseLighting (class_308); lights nothing, for building and running Monier without Minecraft; not the real class.
package net.minecraft;

public class class_308 {
    public static void method_24211() {}
}
