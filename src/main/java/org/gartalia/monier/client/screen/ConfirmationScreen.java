/*
 * Asks the player to confirm buying or selling one item stack at a given price. It draws a
 * coloured title, the item at four times size, a line with price, count, name and action, and, for
 * sales only, an extra line when two checks on the stack hold. Confirm runs the caller's onConfirm
 * and then method_25419, which this class overrides to reopen parent; reject reopens parent
 * directly. The nested method_22903 and method_22909 pairs in method_25394 must stay balanced.
 */
package org.gartalia.monier.client.screen;

import net.minecraft.class_124;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_308;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

public class ConfirmationScreen extends class_437 {

    private final class_437 parent;
    private final class_1799 itemStack;
    private final long price;
    private final boolean isBuying;
    /**
     * Run at most once per confirm click, and before the screen switches back to parent.
     */
    private final Runnable onConfirm;

    public ConfirmationScreen(class_437 parent, class_1799 itemStack, long price, boolean isBuying, Runnable onConfirm) {
        super(class_2561.method_43471("monier.screen.confirm.title"));
        this.parent = parent;
        this.itemStack = itemStack;
        this.price = price;
        this.isBuying = isBuying;
        this.onConfirm = onConfirm;
    }

    @Override
    protected void method_25426() {
        int cx = this.field_22789 / 2;
        int cy = this.field_22790 / 2;

        this.method_37063(class_4185.method_46430(class_2561.method_43471("monier.screen.confirm.confirm_btn").method_27695(class_124.field_1060, class_124.field_1067), (btn) -> {
            // Runs before method_25419 so the callback finishes while this screen is still
            // current.
            onConfirm.run();
            this.method_25419();
        }).method_46434(cx - 105, cy + 65, 100, 20).method_46431());

        this.method_37063(class_4185.method_46430(class_2561.method_43471("monier.screen.confirm.reject_btn").method_27695(class_124.field_1061, class_124.field_1067), (btn) -> {
            this.field_22787.method_1507(parent);
        }).method_46434(cx + 5, cy + 65, 100, 20).method_46431());
    }

    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        graphics.method_25294(0, 0, this.field_22789, this.field_22790, 0x59000000);
        super.method_25394(graphics, mouseX, mouseY, partialTick);

        int cx = this.field_22789 / 2;
        int cy = this.field_22790 / 2;

        // Draw above the underlying screen
        graphics.method_51448().method_22903();
        graphics.method_51448().method_46416(0.0F, 0.0F, 1000.0F);
        class_308.method_24211();

        class_2561 title = isBuying ? class_2561.method_43471("monier.screen.confirm.buy_title") : class_2561.method_43471("monier.screen.confirm.sell_title");
        int titleColor = isBuying ? 0xFF55FF55 : 0xFFFF5555;
        graphics.method_27534(this.field_22793, title, cx, cy - 85, titleColor);

        graphics.method_51448().method_22903();
        float scale = 4.0F;
        graphics.method_51448().method_22905(scale, scale, 1.0F);
        // Coordinates are divided by the scale because they are multiplied back by 4 when drawn.
        // With cx 200 and cy 120, the origin is (42, 17), which is (168, 68) on screen, so a
        // 16-wide item spans 64 pixels centred on cx. The int cast truncates when cx is not a
        // multiple of 4.
        int scaledItemY = (int) ((cy / scale) - 8 - 5);
        int scaledItemX = (int) ((cx / scale) - 8);
        graphics.method_51427(itemStack, scaledItemX, scaledItemY);
        // Closes the inner pair so the 4x method_22905 applies only to the item and not to the
        // text that follows.
        graphics.method_51448().method_22909();

        // Integer division drops the last two digits, so a price of 1999 is shown as $19.
        long priceValue = price / 100;
        String priceStr = "$" + priceValue;
        String amountStr = String.valueOf(itemStack.method_7947());
        class_2561 itemName = itemStack.method_7964();

        class_2561 actionText;
        if (isBuying) {
            actionText = class_2561.method_43471("monier.screen.confirm.buying");
        } else {
            actionText = class_2561.method_43471("monier.screen.confirm.selling");
        }

        // The arguments go in this order: price, count, name, action. The translation entry must
        // place them by that position.
        class_2561 mainInfo = class_2561.method_43469("monier.screen.confirm.info",
                priceStr, amountStr, itemName, actionText);

        graphics.method_27534(this.field_22793, mainInfo, cx, cy + 35, 0xFFFFFFFF);

        // Drawn only for sales, and only when both method_7963 and method_7986 are true for the
        // stack.
        if (!isBuying && itemStack.method_7963() && itemStack.method_7986()) {
            class_2561 warning = class_2561.method_43471("monier.screen.confirm.damaged");
            graphics.method_27534(this.field_22793, warning, cx, cy + 48, 0xFFAAAAAA);
        }

        // Balances the method_22903 made before the title, undoing the 1000 offset.
        graphics.method_51448().method_22909();
    }

    @Override
    public void method_25419() {
        this.field_22787.method_1507(parent);
    }
}
