/*
 * Lists the entries from ClientNotificationHud.getHistory() as 25-pixel rows under a header, each
 * with its time string and message. The list scrolls with the mouse wheel and closes on the
 * history key or Escape. scrollAmount is the only state: the wheel handler clamps it between 0 and
 * the amount by which the list exceeds the height minus 60. Rendering shifts every row up by it
 * and draws a scrollbar when there is overflow.
 */
package org.gartalia.monier.client.screen;

import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_437;

import org.gartalia.monier.Monier;
import org.gartalia.monier.client.ClientNotificationHud;
import org.lwjgl.glfw.GLFW;

public class NotificationHistoryScreen extends class_437 {

    /**
     * Pixel offset of the list. method_25401 keeps it within 0..maxScroll.
     */
    private double scrollAmount = 0;

    public NotificationHistoryScreen() {
        super(class_2561.method_43471("monier.screen.history.title"));
    }

    @Override
    public void method_25394(class_332 g, int mouseX, int mouseY, float partialTicks) {
        g.method_25294(0, 0, this.field_22789, this.field_22790, 0xD0000000);

        int cx = this.field_22789 / 2;

        List<ClientNotificationHud.NotificationEntry> history = ClientNotificationHud.getHistory();
        int entryHeight = 25;
        // For example, 20 entries on a 300-high screen give 500 - 240 = 260. A list that fits
        // gives 0.
        int maxScroll = Math.max(0, (history.size() * entryHeight) - (this.field_22790 - 60));

        g.method_27534(this.field_22793, class_2561.method_43471("monier.screen.history.header"), cx, 15, 0xFFD700);
        g.method_25292(cx - 100, cx + 100, 28, 0xFFFFFFFF);

        int startY = 40 - (int)scrollAmount;

        g.method_44379(0, 30, this.field_22789, this.field_22790 - 30);

        g.method_51448().method_22903();

        for (ClientNotificationHud.NotificationEntry entry : history) {
            // Skip entries outside the visible area
            if (startY > this.field_22790 || startY + entryHeight < 0) {
                startY += entryHeight;
                continue;
            }

            int boxWidth = 240;
            int startX = cx - (boxWidth / 2);

            // The box is 22 high, leaving a 3-pixel gap before the next row.
            g.method_25294(startX, startY, startX + boxWidth, startY + entryHeight - 3, 0x60000000);

            g.method_51448().method_22903();
            g.method_51448().method_46416(0.0F, 0.0F, 10.0F);

            g.method_51433(this.field_22793, entry.getTimeStr(), startX + 5, startY + 7, 0xAAAAAA, true);
            g.method_51439(this.field_22793, entry.getMessage(), startX + 45, startY + 7, 0xFFFFFF, true);

            g.method_51448().method_22909();

            startY += entryHeight;
        }

        g.method_51448().method_22909();
        g.method_44380();

        if (maxScroll > 0) {
            // The bar length is the visible share of the list: 240 / 500 * 240 gives 115. This
            // runs only when maxScroll > 0, so neither this line nor barY divides by zero.
            int barHeight = (int)((float)(this.field_22790 - 60) / (history.size() * entryHeight) * (this.field_22790 - 60));
            // With scrollAmount 130 of 260, the bar starts at 30 + 0.5 * 125, which truncates to
            // 92.
            int barY = 30 + (int)(scrollAmount / maxScroll * (this.field_22790 - 60 - barHeight));
            g.method_25294(this.field_22789 - 5, barY, this.field_22789 - 2, barY + barHeight, 0xFFFFFFFF);
        }
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Returning true consumes the key so super never sees it.
        if (Monier.HISTORY_KEY.method_1417(keyCode, scanCode) || keyCode == GLFW.GLFW_KEY_ESCAPE) {
            this.method_25419();
            return true;
        }
        return super.method_25404(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double scrollX, double scrollY) {
        int maxScroll = Math.max(0, (ClientNotificationHud.getHistory().size() * 25) - (this.field_22790 - 60));
        // Each wheel unit moves 20 pixels. A positive scrollY lowers scrollAmount, moving toward
        // the top of the list.
        scrollAmount = Math.max(0, Math.min(scrollAmount - (scrollY * 20), maxScroll));
        return true;
    }

    @Override
    public boolean method_25421() {
        return false;
    }
}
