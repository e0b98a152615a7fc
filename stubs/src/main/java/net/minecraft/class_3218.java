// Stand-in for Minecraft 1.21.1's ServerWorld (class_3218): it owns the entities, blocks and block entities of the one world, for building and running Monier without Minecraft; not the real class.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 implements class_5425 {
    public final MinecraftServer server;
    public final Map<Integer, class_1297> entities = new LinkedHashMap<>();
    public final Map<class_2338, class_2586> blockEntities = new LinkedHashMap<>();
    public final Map<class_2338, class_2680> blocks = new HashMap<>();
    final Map<class_2338, Runnable> tickers = new LinkedHashMap<>();
    final class_26 states;
    long time;

    public class_3218(MinecraftServer server, Map<String, class_2487> storage) { super(false); this.server = server; states = new class_26(storage, server.method_30611()); }

    public class_1297 method_8469(int id) { return entities.get(id); }
    public class_2586 method_8321(class_2338 pos) { return blockEntities.get(pos); }
    /**
     * Unplaced positions give null, where vanilla returns an air state.
     */
    public class_2680 method_8320(class_2338 pos) { return blocks.get(pos); }
    public long method_8510() { return time; }
    public MinecraftServer method_8503() { return server; }
    public class_5455 method_30349() { return server.method_30611(); }
    /**
     * Always succeeds and replaces any entity with the same id, where vanilla refuses to add an
     * entity whose UUID is already present.
     */
    public boolean method_8649(class_1297 entity) { entities.put(entity.method_5628(), entity); return true; }
    public class_26 method_17983() { return states; }
    public void tick() { time++; for (Runnable r : new ArrayList<>(tickers.values())) r.run(); }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void placeBlock(class_2338 pos, class_2248 block) {
        class_2680 state = block.method_9564();
        blocks.put(pos, state);
        blockEntities.remove(pos);
        tickers.remove(pos);
        if (!(block instanceof class_2343 provider)) return;
        class_2586 be = provider.method_10123(pos, state);
        if (be == null) return;
        be.method_31662(this);
        blockEntities.put(pos, be);
        class_5558 ticker = provider.method_31645(this, state, be.type);
        if (ticker != null) tickers.put(pos, () -> ticker.tick(this, pos, state, be));
    }

    public class_1269 useBlock(class_1657 player, class_2338 pos) {
        class_2680 state = blocks.get(pos);
        return state == null ? class_1269.field_5811 : state.method_26204().method_55766(state, this, pos, player, new class_3965(pos));
    }
}
