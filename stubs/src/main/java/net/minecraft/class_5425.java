// Stand-in for Minecraft 1.21.1's ServerWorldAccess (class_5425), for building and running Monier without Minecraft; not the real class.
package net.minecraft;

public interface class_5425 {}
