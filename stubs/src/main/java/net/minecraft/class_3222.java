// Stand-in for Minecraft 1.21.1's ServerPlayerEntity (class_3222); it keeps and prints the messages it receives, for building and running Monier without Minecraft; not the real class.
package net.minecraft;

import com.mojang.authlib.GameProfile;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    public final MinecraftServer server;
    public final List<class_2561> messages = new ArrayList<>();
    public final List<Object> packets = new ArrayList<>();

    public class_3222(MinecraftServer server, class_3218 world, GameProfile profile) { super(world, profile); this.server = server; }

    public class_3218 method_51469() { return (class_3218) world; }
    @Override public MinecraftServer method_5682() { return server; }
    public class_2168 method_5671() { return new class_2168(server, this, 4); }

    @Override public void method_7353(class_2561 message, boolean actionBar) {
        messages.add(message);
        System.out.println((actionBar ? "[action bar] " : "[chat] ") + message.getString());
    }

    @Override public void method_7346() {
        if (field_7512 != null) field_7512.method_7595(this);
        // The open handler becomes null here, where vanilla resets it to the player's own
        // inventory handler and sends a close-screen packet instead.
        field_7512 = null;
        class_310 client = class_310.method_1551();
        if (client != null && client.field_1724 != null && client.field_1724.method_5667().equals(uuid)) client.closeMenuFromServer();
    }
}
