// Stand-in for Minecraft 1.21.1's ClientWorld (class_638): the client's view of the server world's entities and block entities, for building and running Monier without Minecraft; not the real class.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_638 extends class_1937 {
    public final class_3218 server;

    public class_638(class_3218 server) { super(true); this.server = server; }

    public class_1297 method_8469(int id) { return server.entities.get(id); }
    public class_2586 method_8321(class_2338 pos) { return server.blockEntities.get(pos); }
    public class_2680 method_8320(class_2338 pos) { return server.method_8320(pos); }
    public long method_8510() { return server.method_8510(); }
    public MinecraftServer method_8503() { return null; }
    public class_5455 method_30349() { return server.method_30349(); }
    public boolean method_8649(class_1297 entity) { return false; }
}
