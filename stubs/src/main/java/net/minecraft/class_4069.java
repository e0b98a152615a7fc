// Stand-in for Minecraft 1.21.1's ParentElement (class_4069), for building and running Monier without Minecraft; not the real class.
package net.minecraft;

public interface class_4069 extends class_364 {
    void method_25395(class_364 focused);
}
