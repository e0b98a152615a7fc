// Stand-in for Minecraft 1.21.1's InputUtil (class_3675); only key codes (KEYSYM) exist here, for building and running Monier without Minecraft; not the real class.
package net.minecraft;

public class class_3675 {
    public enum class_307 { field_1668 }
}
