// Stand-in for Minecraft 1.21.1's EntityData (class_1315), for building and running Monier without Minecraft; not the real class.
package net.minecraft;

public interface class_1315 {}
