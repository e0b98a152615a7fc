/*
 * Checks what the mod registers at startup: the ATM block and its item, the credit card item, the
 * block entity and menu types, the creative tab's entries in order, and an ATM booth added to the
 * plains village houses pool.
 */
package org.gartalia.monier;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.datafixers.util.Pair;

import java.lang.reflect.Field;
import java.util.List;

import net.minecraft.class_1747;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_3784;
import net.minecraft.class_3785;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.gartalia.monier.block.AtmBlock;
import org.gartalia.monier.item.CreditCardItem;
import org.gartalia.monier.registry.ModBlocks;
import org.gartalia.monier.registry.ModMenuTypes;
import org.junit.jupiter.api.Test;

class StartTest extends GameTest {
    private static class_2960 id(String path) {
        return class_2960.method_60655("monier", path);
    }

    @Test
    void registersTheModsContentAndTheAtmBooth() throws Exception {
        assertInstanceOf(AtmBlock.class, class_7923.BLOCK.method_10223(id("atm")));
        assertInstanceOf(class_1747.class, class_7923.field_41178.method_10223(id("atm")));
        assertInstanceOf(CreditCardItem.class, class_7923.field_41178.method_10223(id("credit_card")));
        assertTrue(class_7923.BLOCK_ENTITY_TYPE.method_10250(id("atm_block_entity")));
        assertEquals(ModMenuTypes.ATM_MENU.get(), class_7923.SCREEN_HANDLER.method_10223(id("atm_menu")));
        // Entries are compared by the keys method_7922 gives, in tab order: the card first, then
        // the ATM.
        List<String> tab = class_7923.ITEM_GROUP.method_10223(id("monier_tab")).entries().stream()
                .map(class_1799::method_7922).toList();
        assertEquals(List.of("item.monier.credit_card", "block.monier.atm"), tab);
        // The registered atm item must be the same item the ATM block returns from method_8389.
        assertEquals(ModBlocks.ATM_BLOCK.get().method_8389(), class_7923.field_41178.method_10223(id("atm")));

        class_3785 houses = server.method_30611().method_30530(class_7924.field_41249)
                .method_10223(class_2960.method_60654("minecraft:village/plains/houses"));
        // The pool's weighted template list is private, so it is read by reflection; the booth
        // must appear there with weight 150.
        Field raw = class_3785.class.getDeclaredField("rawTemplates");
        raw.setAccessible(true);
        @SuppressWarnings("unchecked")
        List<Pair<class_3784, Integer>> weights = (List<Pair<class_3784, Integer>>) raw.get(houses);
        assertTrue(weights.stream().anyMatch(p -> p.getFirst().toString().contains("monier:village/atm_booth") && p.getSecond() == 150),
                weights::toString);
    }
}
