// Stand-in for Minecraft 1.21.1's NbtElement (class_2520), for building and running Monier without Minecraft; not the real class.
package net.minecraft;

public interface class_2520 {
    byte method_10711();
    class_2520 method_10707();
}
