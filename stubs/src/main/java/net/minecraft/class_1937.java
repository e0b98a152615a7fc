// Stand-in for Minecraft 1.21.1's World (class_1937), for building and running Monier without Minecraft; not the real class.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public abstract class class_1937 {
    public final boolean field_9236;

    protected class_1937(boolean isClient) { field_9236 = isClient; }

    public abstract class_1297 method_8469(int id);
    public abstract class_2586 method_8321(class_2338 pos);
    public abstract class_2680 method_8320(class_2338 pos);
    public abstract long method_8510();
    public abstract MinecraftServer method_8503();
    public abstract class_5455 method_30349();
    public abstract boolean method_8649(class_1297 entity);
}
