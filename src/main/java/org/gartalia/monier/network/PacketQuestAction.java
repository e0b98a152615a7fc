/*
 * Asks the server to complete or cancel the quest of a villager, found by its entity id in the
 * sender's level.
 */
package org.gartalia.monier.network;

import dev.architectury.networking.NetworkManager;

import java.util.function.Supplier;

import net.minecraft.class_1297;
import net.minecraft.class_2540;
import net.minecraft.class_3222;

import org.gartalia.monier.util.IMonierVillager;

public class PacketQuestAction {
    private final int villagerId;
    private final Action action; // COMPLETE veya CANCEL

    public enum Action { COMPLETE, CANCEL }

    public PacketQuestAction(int villagerId, Action action) {
        this.villagerId = villagerId;
        this.action = action;
    }

    public void encode(class_2540 buf) {
        buf.method_53002(villagerId);
        buf.method_10817(action);
    }

    public static PacketQuestAction decode(class_2540 buf) {
        return new PacketQuestAction(buf.readInt(), buf.method_10818(Action.class));
    }

    public void handle(Supplier<NetworkManager.PacketContext> context) {
        context.get().queue(() -> {
            class_3222 player = (class_3222) context.get().getPlayer();
            // An id with no entity gives null, and null or an entity without IMonierVillager fails
            // the instanceof check, so the packet does nothing.
            class_1297 entity = player.method_37908().method_8469(villagerId);

            if (entity instanceof IMonierVillager monierVillager) {
                // Any action other than COMPLETE is handled as a cancel; with only two constants
                // that means CANCEL.
                if (action == Action.COMPLETE) {
                    monierVillager.monier$completeQuest(player);
                } else {
                    monierVillager.monier$cancelQuest(player);
                }
            }
        });
    }
}
