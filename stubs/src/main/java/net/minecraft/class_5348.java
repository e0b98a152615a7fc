// Stand-in for Minecraft 1.21.1's StringVisitable (class_5348), for building and running Monier without Minecraft; not the real class.
package net.minecraft;

public interface class_5348 {
    String getString();
}
