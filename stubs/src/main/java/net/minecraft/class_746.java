// Stand-in for Minecraft 1.21.1's ClientPlayerEntity (class_746): mirrors the local server player, sharing its inventory lists, for building and running Monier without Minecraft; not the real class.
package net.minecraft;

public class class_746 extends class_1657 {
    public final class_310 client;
    public final class_3222 server;

    public class_746(class_310 client, class_638 world, class_3222 server) {
        super(world, server.profile);
        this.client = client;
        this.server = server;
        field_7514.field_7547 = server.field_7514.field_7547;
        field_7514.field_7548 = server.field_7514.field_7548;
        field_7514.field_7544 = server.field_7514.field_7544;
        sync();
    }
    void sync() { method_5814(server.x, server.y, server.z); field_7514.field_7545 = server.field_7514.field_7545; }
    @Override public void method_7346() { server.method_7346(); client.closeMenuFromServer(); }
}
