/*
 * Tells the client to add or remove an entity id in the shared ACTIVE_QUEST_VILLAGERS set; on
 * removal it also turns off glowing on that entity if the client world has it loaded.
 */
package org.gartalia.monier.network;

import dev.architectury.networking.NetworkManager;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.class_1297;
import net.minecraft.class_2540;
import net.minecraft.class_310;

public class PacketUpdateQuestMarker {
    /**
     * Static set shared by every instance and changed on the queued task; as a HashSet, a repeated
     * add keeps one entry and removing an absent id does nothing.
     */
    public static final Set<Integer> ACTIVE_QUEST_VILLAGERS = new HashSet<>();

    private final int entityId;
    private final boolean add;

    public PacketUpdateQuestMarker(int entityId, boolean add) {
        this.entityId = entityId;
        this.add = add;
    }

    public void encode(class_2540 buf) {
        buf.method_53002(entityId);
        buf.method_52964(add);
    }

    public static PacketUpdateQuestMarker decode(class_2540 buf) {
        return new PacketUpdateQuestMarker(buf.readInt(), buf.readBoolean());
    }

    public void handle(Supplier<NetworkManager.PacketContext> contextSupplier) {
        NetworkManager.PacketContext context = contextSupplier.get();
        context.queue(() -> {
            if (add) {
                ACTIVE_QUEST_VILLAGERS.add(entityId);
            } else {
                ACTIVE_QUEST_VILLAGERS.remove(entityId);
                // Disable glowing on the client
                if (class_310.method_1551().field_1687 != null) {
                    class_1297 entity = class_310.method_1551().field_1687.method_8469(entityId);
                    if (entity != null) {
                        entity.method_5834(false);
                    }
                }
            }
        });
    }
}
