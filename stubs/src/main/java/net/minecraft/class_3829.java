// Stand-in for Minecraft 1.21.1's Clearable (class_3829), for building and running Monier without Minecraft; not the real class.
package net.minecraft;

public interface class_3829 {
    void method_5448();
}
