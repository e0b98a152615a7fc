// Stand-in for Minecraft 1.21.1's ServerCommandSource (class_2168), for building and running Monier without Minecraft; not the real class.
package net.minecraft;

import java.util.function.Supplier;
import net.minecraft.server.MinecraftServer;

public class class_2168 {
    private final MinecraftServer server;
    private final class_3222 player;
    private final int level;

    public class_2168(MinecraftServer server, class_3222 player, int level) { this.server = server; this.player = player; this.level = level; }

    public boolean method_9259(int required) { return level >= required; }
    public MinecraftServer method_9211() { return server; }
    public class_3222 method_44023() { return player; }
    /**
     * broadcastToOps is ignored here, while vanilla also relays such feedback to operators.
     */
    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) { send(feedback.get(), "[feedback] "); }
    public void method_9213(class_2561 message) { send(message.method_27661().method_27692(class_124.field_1061), "[error] "); }

    private void send(class_2561 text, String tag) {
        if (player != null) player.method_43496(text);
        else System.out.println(tag + text.getString());
    }
}
