/*
 * Sends a villager entity id and a QuestData so that the receiving side opens an ActiveQuestScreen
 * built from them.
 */
package org.gartalia.monier.network;

import dev.architectury.networking.NetworkManager;

import java.util.function.Supplier;

import net.minecraft.class_2540;
import net.minecraft.class_310;
import net.minecraft.class_9129;

import org.gartalia.monier.client.screen.ActiveQuestScreen;
import org.gartalia.monier.util.QuestData;

public class PacketOpenActiveQuestGui {
    private final int villagerId;
    private final QuestData quest;

    public PacketOpenActiveQuestGui(int villagerId, QuestData quest) {
        this.villagerId = villagerId;
        this.quest = quest;
    }

    public void encode(class_2540 buf) {
        // QuestData encodes through class_9129, so the buffer must be of that type; the int goes
        // first because decode reads it first.
        class_9129 regBuf = (class_9129) buf;
        regBuf.method_53002(villagerId);
        quest.encode(regBuf);
    }

    public static PacketOpenActiveQuestGui decode(class_2540 buf) {
        class_9129 regBuf = (class_9129) buf;
        int id = regBuf.readInt();
        QuestData q = QuestData.decode(regBuf);
        return new PacketOpenActiveQuestGui(id, q);
    }

    public void handle(Supplier<NetworkManager.PacketContext> context) {
        context.get().queue(() -> {
            // The screen is built and handed to method_1507 on the queued thread, not inside the
            // network handler.
            class_310.method_1551().method_1507(new ActiveQuestScreen(villagerId, quest));
        });
    }
}
