/*
 * Drives a placed ATM through the steps a player takes, and keeps one block position and its block
 * entity for all calls in a test. open places the block only on the first call, then uses it so
 * that the player's open menu becomes the ATM menu. buy and insert expect that menu to be open,
 * and login chains open, buy, insert and PIN entry in that order. Input goes through the client's
 * buttons and keys, and the screen is read back as its rendered texts joined with '|'.
 */
package org.gartalia.monier;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2371;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.gartalia.monier.block.entity.AtmBlockEntity;
import org.gartalia.monier.client.screen.AtmScreen;
import org.gartalia.monier.data.MoneyData;
import org.gartalia.monier.item.CreditCardItem;
import org.gartalia.monier.menu.AtmMenu;
import org.gartalia.monier.registry.ModBlocks;

/** A placed ATM used as a player would: open it, buy a card on its numpad, put the card in, log in. */
abstract class AtmSession extends GameTest {
    protected final class_2338 pos = new class_2338(1, 64, 0);
    protected AtmBlockEntity atm;

    protected AtmMenu open() {
        class_3218 w = player.method_51469();
        // Only the first call places the block and stores its entity; later calls just use the
        // same block again.
        if (atm == null) {
            w.placeBlock(pos, ModBlocks.ATM_BLOCK.get());
            atm = (AtmBlockEntity) w.method_8321(pos);
        }
        w.useBlock(player, pos);
        return (AtmMenu) player.field_7512;
    }

    protected String screen() {
        return String.join("|", frame());
    }

    protected void keys(String digits) {
        // 'O' stands for the OK button, so "1234O" types a PIN and confirms it.
        for (char c : digits.toCharArray()) press(c == 'O' ? "OK" : String.valueOf(c));
    }

    protected List<class_1799> cards() {
        return player.method_31548().field_7547.stream().filter(s -> s.method_7909() instanceof CreditCardItem).toList();
    }

    protected class_1799 buy(String pin) throws InterruptedException {
        Thread.sleep(2); // a card's id is the millisecond it was bought in
        press("Buy card");
        keys(pin + "O");
        // The new card is taken to be the last card in the main inventory, so any cards held
        // before must sit earlier in the list.
        return cards().get(cards().size() - 1);
    }

    protected boolean insert(class_1799 card) {
        class_1735 slot = player.field_7512.method_7611(0);
        // A stack the slot rejects, such as a non-card item, returns false and leaves the
        // inventory untouched.
        if (!slot.method_7680(card)) return false;
        class_2371<class_1799> inv = player.method_31548().field_7547;
        // The card's inventory slot is emptied before the stack goes into the menu slot, so the
        // player does not keep it as well.
        inv.set(inv.indexOf(card), class_1799.field_8037);
        slot.method_7673(card);
        client.tick();
        return true;
    }

    protected void login(String pin) throws InterruptedException {
        open();
        insert(buy(pin));
        keys(pin + "O");
    }

    protected void login() throws InterruptedException {
        login("1234");
        // The no-argument form also asserts that the screen reached the logged-in state, so a
        // rejected default PIN fails here and not in a later step.
        assertTrue(((AtmScreen) client.field_1755).isLoggedIn());
    }

    protected long bank(class_3222 p) {
        // Reads the balance through the server for any player given, not only the session's own.
        return MoneyData.getBank(p.method_5667(), server.method_30002());
    }

    protected void fill(int x, int y, String s) {
        // x and y are offsets from (127, 39): fill(38, 20, ...) clicks at (165, 59). The same key
        // is then pressed sixteen times before the text is typed one character at a time.
        client.click(127 + x, 39 + y);
        for (int i = 0; i < 16; i++) client.pressKey(259);
        for (char c : s.toCharArray()) client.typeChar(c);
    }
}

