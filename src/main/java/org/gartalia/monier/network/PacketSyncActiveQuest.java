/*
 * Sends the active quest's villager id, name and required item stacks from server to client, where
 * handle stores them in ClientQuestData, or clears it when the list is empty. encode writes id,
 * name, count, then each stack, and decode reads them back in exactly that order.
 */
package org.gartalia.monier.network;

import dev.architectury.networking.NetworkManager;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.class_1799;
import net.minecraft.class_2540;
import net.minecraft.class_9129;

import org.gartalia.monier.client.ClientQuestData;

public class PacketSyncActiveQuest {
    private final int villagerId;
    private final List<class_1799> items;
    private final String villagerName;

    /**
     * Empty form with id -1, no items and a blank name; when handled on the client it clears the
     * quest data, since the list is empty.
     */
    public PacketSyncActiveQuest() {
        this.villagerId = -1;
        this.items = new ArrayList<>();
        this.villagerName = "";
    }

    public PacketSyncActiveQuest(int villagerId, List<class_1799> items, String villagerName) {
        this.villagerId = villagerId;
        this.items = items;
        this.villagerName = villagerName;
    }

    public void encode(class_2540 buf) {
        // The cast requires a registry-aware buffer, which the stack codec below needs.
        class_9129 registryBuf = (class_9129) buf;
        registryBuf.method_53002(villagerId);
        registryBuf.method_10814(villagerName);
        registryBuf.method_53002(items.size());
        for (class_1799 stack : items) {
            class_1799.field_49268.encode(registryBuf, stack);
        }
    }

    public static PacketSyncActiveQuest decode(class_2540 buf) {
        class_9129 registryBuf = (class_9129) buf;
        int vId = registryBuf.readInt();
        String vName = registryBuf.method_19772();
        // The count prefix tells decode how many stacks follow; a count of zero or less yields an
        // empty list, which the handler treats as clearing the quest.
        int size = registryBuf.readInt();
        List<class_1799> list = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            list.add(class_1799.field_49268.decode(registryBuf));
        }
        return new PacketSyncActiveQuest(vId, list, vName);
    }

    public void handle(Supplier<NetworkManager.PacketContext> context) {
        context.get().queue(() -> {
            if (items.isEmpty()) {
                ClientQuestData.clear();
            } else {
                ClientQuestData.update(villagerId, items, villagerName);
            }
        });
    }
}
