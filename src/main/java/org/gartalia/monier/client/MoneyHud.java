package org.gartalia.monier.client;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;

import org.gartalia.monier.data.MoneyData;

public class MoneyHud {

    public static void render(class_332 graphics, float tickDelta) {
        class_310 mc = class_310.method_1551();

        // Hide if Creative, Spectator, or F1 Mode
        if (mc.field_1724 == null || mc.field_1690.field_1842
                || !mc.field_1761.method_2908()) {
            return;
        }

        // 1. Get Raw Data (Long)
        long cashCents = MoneyData.clientCash;
        long bankCents = MoneyData.clientBank;

        // 2. Format Strings (e.g. 123456 -> "1234.56")
        String cashVal = String.format("%.2f", cashCents / 100.0);
        String bankVal = String.format("%.2f", bankCents / 100.0);

        class_2561 cashText = class_2561.method_43469("monier.hud.cash", cashVal);
        class_2561 bankText = class_2561.method_43469("monier.hud.bank", bankVal);

        int width = mc.method_22683().method_4486();
        int height = mc.method_22683().method_4502();

        // Positioning relative to Hotbar (9 slots)
        int x = width / 2 + 95; // Just right of hotbar
        int yCash = height - 22; // Slightly above bottom bar
        int yBank = height - 12; // Below Cash

        // Draw Text (Green for Cash, Gold/Orange for Bank)
        graphics.method_51439(mc.field_1772, cashText, x, yCash, 0x55FF55, true);
        graphics.method_51439(mc.field_1772, bankText, x, yBank, 0xFFAA00, true);
    }
}
