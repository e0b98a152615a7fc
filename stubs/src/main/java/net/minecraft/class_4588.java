// Stand-in for Minecraft 1.21.1's VertexConsumer (class_4588), for building and running Monier without Minecraft; not the real class.
package net.minecraft;

public interface class_4588 {}
