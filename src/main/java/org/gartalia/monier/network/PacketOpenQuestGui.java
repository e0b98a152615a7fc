/*
 * Sends a villager entity id and the offered QuestData so that the receiving side opens a
 * QuestScreen. The int is written before the quest and read back in the same order.
 */
package org.gartalia.monier.network;

import dev.architectury.networking.NetworkManager;

import java.util.function.Supplier;

import net.minecraft.class_2540;
import net.minecraft.class_310;
import net.minecraft.class_9129;

import org.gartalia.monier.client.screen.QuestScreen;
import org.gartalia.monier.util.QuestData;

public class PacketOpenQuestGui {
    private final int villagerId;
    private final QuestData quest;

    public PacketOpenQuestGui(int villagerId, QuestData quest) {
        this.villagerId = villagerId;
        this.quest = quest;
    }

    public void encode(class_2540 buf) {
        buf.method_53002(villagerId);
        // Only the QuestData part needs class_9129; a buffer of any other type fails the cast with
        // ClassCastException.
        quest.encode((class_9129) buf);
    }

    public static PacketOpenQuestGui decode(class_2540 buf) {
        int id = buf.readInt();
        QuestData q = QuestData.decode((class_9129) buf);
        return new PacketOpenQuestGui(id, q);
    }

    public void handle(Supplier<NetworkManager.PacketContext> context) {
        context.get().queue(() -> {
            class_310.method_1551().method_1507(new QuestScreen(villagerId, quest));
        });
    }
}
