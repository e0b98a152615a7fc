// Stand-in for Minecraft 1.21.1's Drawable (class_4068), for building and running Monier without Minecraft; not the real class.
package net.minecraft;

public interface class_4068 {
    void method_25394(class_332 g, int mouseX, int mouseY, float delta);
}
