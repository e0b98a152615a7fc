// Stand-in for Minecraft 1.21.1's ItemConvertible (class_1935), for building and running Monier without Minecraft; not the real class.
package net.minecraft;

public interface class_1935 {
    class_1792 method_8389();
}
