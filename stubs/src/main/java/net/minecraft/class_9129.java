// Stand-in for Minecraft 1.21.1's RegistryByteBuf (class_9129), for building and running Monier without Minecraft; not the real class.
package net.minecraft;

public class class_9129 extends class_2540 {
    private final class_5455 registries;

    public class_9129(class_5455 registries) { this.registries = registries; }
    public class_5455 method_56349() { return registries; }
}
