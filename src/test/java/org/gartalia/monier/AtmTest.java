/*
 * Exercises the ATM from start to end through a player session: opening and closing the menu, what
 * its card slot accepts, session expiry, card purchases and which cards stay active, PIN login and
 * PIN change, and deposits and withdrawals between the user's cash and a card owner's bank. Each
 * test drives the screen with button presses and keys, then checks the screen text, the newest
 * notification, the player's inventory and the money held on the server and on the client.
 */
package org.gartalia.monier;

import static org.junit.jupiter.api.Assertions.*;

import net.fabricmc.loader.impl.launch.knot.Knot;
import net.minecraft.class_1282;
import net.minecraft.class_1542;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_437;

import org.gartalia.monier.client.ClientNotificationHud;
import org.gartalia.monier.client.screen.AtmScreen;
import org.gartalia.monier.data.MoneyData;
import org.gartalia.monier.item.CreditCardItem;
import org.gartalia.monier.menu.AtmMenu;
import org.junit.jupiter.api.Test;

class AtmTest extends AtmSession {
    /**
     * Moves the card from the menu's first slot back into the inventory and ticks the client, so
     * the screen reacts to the empty slot before the next check.
     */
    private void takeCard() {
        class_1735 slot = player.field_7512.method_7611(0);
        class_1799 card = slot.method_7677();
        slot.method_7673(class_1799.field_8037);
        player.method_31548().method_7394(card);
        client.tick();
    }

    private void escape() {
        client.pressKey(256);
    }

    @Test
    void usingTheAtmOpensItsMenuTakesOnlyCardsAndClosingGivesTheCardBack() throws Exception {
        AtmMenu menu = open();
        assertInstanceOf(AtmScreen.class, client.field_1755);
        assertSame(menu.blockEntity, atm);
        assertTrue(screen().contains("Welcome to Monier Bank|Insert your card"));
        assertEquals(player.method_5667(), atm.currentUserId);
        // While the menu is open the hit must be refused and health must stay at 20. After the
        // menu closes, the same hit succeeds.
        assertFalse(player.method_5643(new class_1282(null), 5));
        assertEquals(20, player.health);

        // A non-card stack is refused by slot 0, so insert returns false.
        assertFalse(insert(new class_1799(class_1802.field_8477)));
        assertTrue(insert(buy("1234")));
        assertTrue(cards().isEmpty());
        escape();
        assertNull(client.field_1755);
        assertNull(player.field_7512);
        // Closing clears the current user, leaves the machine empty and puts the card back, so
        // exactly one card is held again.
        assertNull(atm.currentUserId);
        assertTrue(atm.method_5442());
        assertEquals(1, cards().size());
        assertTrue(player.method_5643(new class_1282(null), 5));

        open();
        insert(cards().get(0));
        // Every empty slot is filled with a full stack, so the returned card has no room. Closing
        // must then drop it as an item entity in the world.
        player.method_31548().field_7547.replaceAll(s -> s.method_7960() ? new class_1799(class_1802.field_8477, 64) : s);
        escape();
        assertTrue(cards().isEmpty());
        assertTrue(player.method_51469().entities.values().stream()
                .anyMatch(e -> e instanceof class_1542 i && i.method_6983().method_7909() instanceof CreditCardItem));
    }

    @Test
    void theSessionExpiresAfter3600TicksAndTheMainMenuShowsTheTimeLeft() throws Exception {
        login("1234");
        // Login shows the time left as 03:00, which is the 3600-tick session at 20 ticks per
        // second: 3600 / 20 = 180 s.
        assertTrue(screen().contains("Balance|$0.00|03:00"), this::screen);
        tick(20);
        assertTrue(screen().contains("|02:59|"), this::screen);
        // 20 + 3579 = 3599 ticks keep the screen open. The 3600th tick ends the session, closes
        // the screen and menu, and returns the card.
        tick(3579);
        assertNotNull(client.field_1755);
        tick(1);
        assertNull(client.field_1755);
        assertNull(player.field_7512);
        assertEquals("ATM session expired.", lastNotification());
        assertNull(atm.currentUserId);
        assertEquals(1, cards().size());
    }

    @Test
    void buyingCardsTheFirstIsFreeThenEachCosts5000AndOnlyTwoStayActive() throws Exception {
        open();
        press("Buy card");
        // The PIN later checked is 1234. So 'C' must discard the 9 and the fifth digit must be
        // ignored, which leaves four masked characters.
        keys("9C12345");
        assertTrue(screen().endsWith("Choose a PIN|****"), this::screen);
        press("OK");
        class_1799 first = cards().get(0);
        assertEquals("Your free card is ready. PIN: 1234", lastNotification());
        assertTrue(CreditCardItem.checkPin(first, "1234"));
        assertEquals(player.method_5667(), CreditCardItem.getOwnerUUID(first));
        assertTrue(CreditCardItem.getCardId(first) > 0);
        assertEquals("[Credit Card, Owner: Player, Active]", tooltip(first));
        assertEquals(0, MoneyData.getCash(player));

        buy("1111");
        assertEquals("New card purchased for $5000.00.", lastNotification());
        // Money is counted in cents: the $5000.00 card takes cash from 0 to -500000. The purchase
        // goes ahead even though it leaves cash negative, and the client's copy must match.
        assertEquals(-500000, MoneyData.getCash(player));
        assertEquals(-500000, MoneyData.clientCash);
        buy("2222");
        assertEquals(-1000000, MoneyData.getCash(player));

        // Three cards now exist and only the two newest stay active, so the free card is refused
        // even with its correct PIN.
        insert(first);
        keys("1234O");
        assertEquals("This card is no longer active.", lastNotification());
        assertTrue(screen().contains("Enter PIN"));
        assertEquals("[Credit Card, Owner: Player, Inactive]", tooltip(player.field_7512.method_7611(0).method_7677()));
        takeCard();
        // After the free card is taken back, index 2 is expected to be the card bought with PIN
        // 2222.
        insert(cards().get(2));
        keys("2222O");
        assertEquals("Logged in.", lastNotification());
    }

    private String tooltip(class_1799 card) {
        return class_437.method_25408(client, card).stream().map(t -> t.getString()).toList().toString();
    }

    @Test
    void loggingInNeedsTheRightPinAndShowsTheOwnersBalance() throws Exception {
        // 123456 cents is shown as $1234.56.
        MoneyData.setBank(player, 123456);
        open();
        insert(buy("4321"));
        assertTrue(screen().contains("Enter PIN"));
        keys("1111O");
        assertEquals("Wrong PIN.", lastNotification());
        assertTrue(screen().contains("Enter PIN") && !screen().contains("Balance"));
        keys("4321O");
        assertEquals("Logged in.", lastNotification());
        assertTrue(screen().contains("Balance|$1234.56"), this::screen);
        // Taking the card out ends the login and returns to the welcome screen.
        takeCard();
        assertTrue(screen().contains("Welcome to Monier Bank"), this::screen);
    }

    @Test
    void depositAndWithdrawMoveMoneyBetweenTheUsersCashAndTheCardOwnersBank() throws Exception {
        open();
        class_1799 card = buy("1234");
        escape();
        // One player buys the card and a second player uses it, so the test can tell the owner's
        // bank from the user's.
        var owner = player;
        client.leaveWorld();
        player = Knot.join("Other");
        player.method_31548().method_7394(card);
        run("monier set Other 100");
        open();
        insert(cards().get(0));
        keys("1234O");
        client.click(200, 108);
        // The field shows 40 although 'x' was typed between the digits, so characters that are not
        // digits are dropped.
        for (char c : "4x0".toCharArray()) client.typeChar(c);
        assertTrue(screen().contains("|40"), this::screen);
        press("Deposit");
        assertEquals("Deposited $40", lastNotification());
        // The $40 deposit takes 4000 cents from the user's cash (10000 → 6000). It credits the
        // card owner's bank, while the user's own bank stays at 0.
        assertEquals(6000, MoneyData.getCash(player));
        assertEquals(4000, MoneyData.getBank(owner));
        assertEquals(0, MoneyData.getBank(player));
        assertTrue(screen().contains("$40.00"), this::screen);
        assertEquals(4000, MoneyData.clientBank);
        assertEquals(6000, MoneyData.clientCash);

        int notes = ClientNotificationHud.getHistory().size();
        // The deposit left the field empty, so a Withdraw with nothing typed must add no
        // notification. The later "15" proves the field was cleared.
        press("Withdraw");
        assertEquals(notes, ClientNotificationHud.getHistory().size());
        client.typeChar('1');
        client.typeChar('5');
        press("Withdraw");
        assertEquals("Withdrew $15", lastNotification());
        // $15 moves 1500 cents: cash 6000 → 7500 and the owner's bank 4000 → 2500.
        assertEquals(7500, MoneyData.getCash(player));
        assertEquals(2500, MoneyData.getBank(owner));
        assertTrue(screen().contains("$25.00"), this::screen);
        assertEquals(2500, MoneyData.clientBank);
    }

    @Test
    void changingThePinReplacesTheOldOne() throws Exception {
        login("1234");
        press("Change PIN");
        keys("5678O");
        assertEquals("PIN changed to 5678", lastNotification());
        assertTrue(screen().contains("Balance"));
        takeCard();
        insert(cards().get(0));
        // After the change the old PIN fails on the same card and the new one logs in.
        keys("1234O");
        assertEquals("Wrong PIN.", lastNotification());
        keys("5678O");
        assertEquals("Logged in.", lastNotification());
    }
}
