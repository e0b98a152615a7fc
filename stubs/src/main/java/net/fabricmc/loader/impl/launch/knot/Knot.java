// Stand-in for Fabric Loader's Knot launcher and the game it starts (not the real Fabric Loader or Minecraft):
// loads the mods of fabric.mod.json, starts the integrated server and the client, lets a player join and runs
// each line of standard input as that player's command.
package net.fabricmc.loader.impl.launch.knot;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import dev.architectury.utils.Env;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.impl.launch.ModJson;
import net.minecraft.class_2487;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public final class Knot {
    /**
     * Fixed at CLIENT, while Fabric Loader takes the side from how the game is launched.
     */
    public static final Env ENVIRONMENT = Env.CLIENT;
    public static MinecraftServer server;
    public static class_310 client;
    private static boolean launched;

    public static void launch() throws ReflectiveOperationException {
        if (launched) return;
        launched = true;
        // Each entry must name a class with a public no-argument constructor, while Fabric Loader
        // also accepts Class::member references and object entries.
        for (String name : ModJson.list("entrypoints", "main"))
            ((ModInitializer) Class.forName(name).getConstructor().newInstance()).onInitialize();
        for (String name : ModJson.list("entrypoints", "client"))
            ((ClientModInitializer) Class.forName(name).getConstructor().newInstance()).onInitializeClient();
    }

    public static MinecraftServer startServer(Map<String, class_2487> storage) throws ReflectiveOperationException {
        launch();
        server = new MinecraftServer(storage);
        server.start();
        boolean first = client == null;
        client = new class_310(server);
        if (first) client.setup();
        return server;
    }

    public static class_3222 join(String name) {
        class_3222 player = server.join(name);
        if (client.field_1724 == null) client.joinWorld(player);
        return player;
    }

    public static void stopServer() {
        if (client.field_1724 != null) client.leaveWorld();
        new ArrayList<>(server.method_3760().players).forEach(server::leave);
        server.save();
    }

    public static void main(String[] args) throws Exception {
        startServer(new HashMap<>());
        class_3222 player = join("Player");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            line = line.strip();
            if (line.isEmpty()) continue;
            server.executeCommand(player.method_5671(), line.startsWith("/") ? line.substring(1) : line);
            server.tick();
            client.tick();
            client.render().texts.forEach(text -> System.out.println("[hud] " + text));
        }
        stopServer();
    }
}
