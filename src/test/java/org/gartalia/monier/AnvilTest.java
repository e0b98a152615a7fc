/*
 * Checks that an anvil menu gives no output for a credit card in its first input slot, while
 * another item placed in the same slot yields that item as output.
 */
package org.gartalia.monier;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.class_1706;
import net.minecraft.class_1799;
import net.minecraft.class_1802;

import org.gartalia.monier.registry.ModItems;
import org.junit.jupiter.api.Test;

class AnvilTest extends GameTest {
    @Test
    void aCreditCardInTheAnvilGivesNoResultAnyOtherItemDoes() {
        class_1706 anvil = new class_1706(0, player.method_31548());
        anvil.field_22480.method_5447(0, new class_1799(ModItems.CREDIT_CARD.get()));
        anvil.method_24928();
        assertTrue(anvil.field_22479.method_5438(0).method_7960());
        // The same menu is reused, so overwriting input slot 0 and running the same update again
        // must replace the empty result with one for the new item.
        anvil.field_22480.method_5447(0, new class_1799(class_1802.field_8477));
        anvil.method_24928();
        assertEquals(class_1802.field_8477, anvil.field_22479.method_5438(0).method_7909());
    }
}
