/*
 * Provides the credit card item. The card's owner UUID, owner name, PIN, card number and active
 * flag are kept in a compound tag inside the stack's custom data component. Each reader fetches
 * that tag and falls back to an empty tag when the component is missing. setupCard writes the
 * edited tag back as a new component, which is how the change reaches the stack. The tooltip shows
 * the owner's name and an active or inactive status line.
 */
package org.gartalia.monier.item;

import java.util.List;
import java.util.UUID;

import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

public class CreditCardItem extends class_1792 {

    public CreditCardItem(class_1792.class_1793 settings) {
        super(settings);
    }

    /**
     * Writes every card field and sets IsActive to true, replacing any values already under the
     * same keys. The PIN is stored as a plain string.
     */
    public static void setupCard(class_1799 stack, UUID ownerUUID, String ownerName, String pin, long cardId) {
        class_2487 tag = stack.method_57825(class_9334.field_49628, class_9279.field_49302).method_57461();
        tag.method_25927("OwnerUUID", ownerUUID);
        tag.method_10582("OwnerName", ownerName);
        tag.method_10582("PinCode", pin);
        tag.method_10544("CardID", cardId);

        tag.method_10556("IsActive", true);

        stack.method_57379(class_9334.field_49628, class_9279.method_57456(tag));
    }

    public static boolean checkPin(class_1799 stack, String inputPin) {
        class_2487 tag = stack.method_57825(class_9334.field_49628, class_9279.field_49302).method_57461();
        // A card that was never set up has no PinCode and never matches, not even an empty input.
        if (!tag.method_10545("PinCode")) return false;
        return tag.method_10558("PinCode").equals(inputPin);
    }

    public static long getCardId(class_1799 stack) {
        class_2487 tag = stack.method_57825(class_9334.field_49628, class_9279.field_49302).method_57461();
        // Returns 0 when the card has no CardID entry.
        return tag.method_10537("CardID");
    }

    public static UUID getOwnerUUID(class_1799 stack) {
        class_2487 tag = stack.method_57825(class_9334.field_49628, class_9279.field_49302).method_57461();
        // Returns null for a card without an OwnerUUID entry, so callers must handle null.
        return tag.method_25928("OwnerUUID") ? tag.method_25926("OwnerUUID") : null;
    }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltipComponents, class_1836 tooltipFlag) {
        class_2487 tag = stack.method_57825(class_9334.field_49628, class_9279.field_49302).method_57461();

        if (tag.method_10545("OwnerName")) {
            tooltipComponents.add(class_2561.method_43469("monier.tooltip.card.owner", tag.method_10558("OwnerName"))
                    .method_27692(class_124.field_1080));
        }

        // Only an explicit false shows the card as inactive. A card with no IsActive key, such as
        // one never set up, is shown as active.
        if (tag.method_10545("IsActive") && !tag.method_10577("IsActive")) {
            tooltipComponents.add(class_2561.method_43471("monier.tooltip.card.status.inactive")
                    .method_27695(class_124.field_1061, class_124.field_1067));
        } else {
            tooltipComponents.add(class_2561.method_43471("monier.tooltip.card.status.active")
                    .method_27692(class_124.field_1060));
        }

        super.method_7851(stack, context, tooltipComponents, tooltipFlag);
    }
}
