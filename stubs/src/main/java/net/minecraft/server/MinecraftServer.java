// Stand-in for Minecraft 1.21.1's MinecraftServer, for building and running Monier without Minecraft; not the real class.
// One overworld; the storage map is its disk (saved states by name, player data as "playerdata/<uuid>").
package net.minecraft.server;

import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import dev.architectury.event.events.common.CommandRegistrationEvent;
import dev.architectury.event.events.common.TickEvent;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Map;
import java.util.UUID;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.*;

public class MinecraftServer {
    final Map<String, class_2487> storage;
    final class_5455.class_6890 registries = class_5455.builtin();
    final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
    final class_3324 playerManager = new class_3324();
    final class_3312 userCache = new class_3312();
    final class_3218 overworld;

    public MinecraftServer(Map<String, class_2487> storage) { this.storage = storage; overworld = new class_3218(this, storage); }

    public void start() {
        CommandRegistrationEvent.EVENT.invoker().register(dispatcher, null, null);
        ServerLifecycleEvents.SERVER_STARTING.invoker().onServerStarting(this);
    }

    public void tick() {
        overworld.tick();
        for (class_3222 p : new ArrayList<>(playerManager.players)) TickEvent.PLAYER_POST.invoker().tick(p);
    }

    public void save() {
        playerManager.players.forEach(this::savePlayer);
        overworld.method_17983().save();
    }

    void savePlayer(class_3222 p) { storage.put("playerdata/" + p.method_5667(), p.method_5647(new class_2487())); }

    public class_3222 join(String name) {
        GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), name);
        class_3222 p = new class_3222(this, overworld, profile);
        // New players start at 0, 64, 0 here rather than at the world spawn point that Minecraft
        // uses.
        p.method_5814(0, 64, 0);
        class_2487 data = storage.get("playerdata/" + profile.getId());
        if (data != null) p.method_5651(data);
        playerManager.players.add(p);
        userCache.add(profile);
        overworld.method_8649(p);
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(new class_3244(p), null, this);
        return p;
    }

    public void leave(class_3222 p) {
        savePlayer(p);
        p.method_7346();
        playerManager.players.remove(p);
        p.method_31472();
    }

    public int executeCommand(class_2168 source, String line) {
        try {
            return dispatcher.execute(line.startsWith("/") ? line.substring(1) : line, source);
        } catch (CommandSyntaxException e) {
            source.method_9213(class_2561.method_43470(e.getMessage()));
            return 0;
        }
    }

    public CommandDispatcher<class_2168> getCommandDispatcher() { return dispatcher; }
    public class_3324 method_3760() { return playerManager; }
    public class_3312 method_3793() { return userCache; }
    public class_3218 method_30002() { return overworld; }
    public class_5455.class_6890 method_30611() { return registries; }
}
