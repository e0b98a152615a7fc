/*
 * Carries a player's yes or no to a villager's quest offer and, on yes, starts that quest on the
 * server. Acceptance needs a class_1646 that implements IMonierVillager, a current offer, and an
 * offer assigned to the sender. The villager then stores the offer as its active quest, the player
 * gets two notifications, and PacketSyncActiveQuest sends the required items and villager name.
 */
package org.gartalia.monier.network;

import dev.architectury.networking.NetworkManager;

import java.util.function.Supplier;

import net.minecraft.class_124;
import net.minecraft.class_1297;
import net.minecraft.class_1646;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_9129;

import org.gartalia.monier.util.IMonierVillager;
import org.gartalia.monier.util.QuestData;

// GÖREV CEVABI (EVET/HAYIR)
public class PacketQuestResponse {
    private final int villagerId;
    private final boolean accepted;
    private final QuestData quest; // The quest the client was shown; the server keeps its own offer

    public PacketQuestResponse(int villagerId, boolean accepted, QuestData quest) {
        this.villagerId = villagerId;
        this.accepted = accepted;
        this.quest = quest;
    }

    public void encode(class_2540 buf) {
        class_9129 regBuf = (class_9129) buf;
        regBuf.method_53002(villagerId);
        regBuf.method_52964(accepted);
        // Fields go int, boolean, quest, the order decode reads them in.
        quest.encode(regBuf);
    }

    public static PacketQuestResponse decode(class_2540 buf) {
        class_9129 regBuf = (class_9129) buf;
        return new PacketQuestResponse(regBuf.readInt(), regBuf.readBoolean(), QuestData.decode(regBuf));
    }

    public void handle(Supplier<NetworkManager.PacketContext> context) {
        context.get().queue(() -> {
            class_3222 player = (class_3222) context.get().getPlayer();
            class_1297 entity = player.method_37908().method_8469(villagerId);

            if (entity instanceof class_1646 && entity instanceof IMonierVillager monierVillager) {
                // The quest is the one this villager offered this player, not the one the client sends back
                QuestData offered = monierVillager.monier$getOfferedQuest();
                // A refusal, a missing offer or an offer assigned to another player ends the task
                // with no reply; otherwise the active quest is stored before the sync packet goes
                // out.
                if (accepted && offered != null && offered.assignedPlayer.equals(player.method_5667())) {
                    // Sunucuda görevi köylüye kaydet (Hafızaya al)
                    monierVillager.monier$setActiveQuest(offered);

                    // OYUNCUYA ONAY MESAJI GÖNDER
                    ModNetwork.CHANNEL.sendToPlayer(player, new PacketNotification(class_2561.method_43471("monier.notification.job_accepted").method_27695(class_124.field_1060, class_124.field_1067)));
                    // rewardAmount is shown divided by 100 by integer division, so 125099 shows as
                    // 1250.
                    ModNetwork.CHANNEL.sendToPlayer(player, new PacketNotification(class_2561.method_43469("monier.notification.job_reward", offered.rewardAmount / 100L).method_27692(class_124.field_1065)));

                    // --- GÖREVİ İSTEMCİYE GÖNDER (SENKRONİZASYON) ---
                    ModNetwork.CHANNEL.sendToPlayer(player, new PacketSyncActiveQuest(villagerId, offered.requiredItems, offered.villagerName));
                }
            }
        });
    }
}
