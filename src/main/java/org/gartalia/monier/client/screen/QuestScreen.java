/*
 * Offers a quest from a villager. It shows the required item stacks in a centred row, with a
 * tooltip for the hovered one, plus the payment, and gives accept and reject buttons. Each button
 * sends a PacketQuestResponse carrying villagerId, the choice and the same QuestData that was
 * shown, then calls method_25419.
 */
package org.gartalia.monier.client.screen;

import net.minecraft.class_124;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

import org.gartalia.monier.network.ModNetwork;
import org.gartalia.monier.network.PacketQuestResponse;
import org.gartalia.monier.util.QuestData;

public class QuestScreen extends class_437 {
    private final int villagerId;
    private final QuestData quest;

    public QuestScreen(int villagerId, QuestData quest) {
        super(class_2561.method_43471("monier.screen.quest.title"));
        this.villagerId = villagerId;
        this.quest = quest;
    }

    @Override
    protected void method_25426() {
        int cx = this.field_22789 / 2;
        int cy = this.field_22790 / 2;

        this.method_37063(class_4185.method_46430(class_2561.method_43471("monier.screen.quest.accept").method_27692(class_124.field_1060), btn -> {
            // Accept sends true. Reject below sends false with the same villagerId and quest.
            ModNetwork.CHANNEL.sendToServer(new PacketQuestResponse(villagerId, true, quest));
            method_25419();
        }).method_46434(cx - 105, cy + 40, 100, 20).method_46431());

        this.method_37063(class_4185.method_46430(class_2561.method_43471("monier.screen.quest.reject").method_27692(class_124.field_1061), btn -> {
            ModNetwork.CHANNEL.sendToServer(new PacketQuestResponse(villagerId, false, quest));
            method_25419();
        }).method_46434(cx + 5, cy + 40, 100, 20).method_46431());
    }

    @Override
    public void method_25394(class_332 g, int mouseX, int mouseY, float partialTicks) {
        this.method_25420(g, mouseX, mouseY, partialTicks);
        super.method_25394(g, mouseX, mouseY, partialTicks);
        int cx = this.field_22789 / 2;
        int cy = this.field_22790 / 2;

        g.method_27534(this.field_22793, class_2561.method_43471("monier.screen.quest.offer"), cx, cy - 60, 0xFFD700);
        // The payment is stored in hundredths, so 2550 is shown as 25.
        class_2561 rewardText = class_2561.method_43469("monier.screen.quest.payment", quest.rewardAmount / 100L);
        g.method_27534(this.field_22793, rewardText, cx, cy + 20, 0x55FF55);
        int size = quest.requiredItems.size();
        // With 2 items, 41 / 2 truncates to 20, so slots sit at cx - 20 and cx + 5. With a single
        // item, the slot starts at cx - 8.
        int startX = cx - ((size - 1) * 25 + 16) / 2;
        for (int i = 0; i < size; i++) {
            class_1799 stack = quest.requiredItems.get(i);
            int ix = startX + i * 25;
            int iy = cy - 30;
            g.method_51427(stack, ix, iy);
            g.method_51431(this.field_22793, stack, ix, iy);
            // Only the stack under the mouse, within its 16-by-16 square, gets a tooltip.
            if (mouseX >= ix && mouseX < ix + 16 && mouseY >= iy && mouseY < iy + 16) {
                g.method_51446(this.field_22793, stack, mouseX, mouseY);
            }
        }
    }
}
