// Stand-in for Minecraft 1.21.1's Widget (class_8021), for building and running Monier without Minecraft; not the real class.
package net.minecraft;

public interface class_8021 {
    void method_46419(int y);
}
