/*
 * Tests the server's money rules through commands, joins, deaths, ticks and a restart. It covers
 * the add and set commands and their refusals, the one-time starter ATM and welcome, cash that
 * moves on death, the debt countdown with repossession or interest, and how wallets, banks and
 * card records are saved. Amounts are checked in cents on the server and in the client's synced
 * copy. Messages are read from a player's chat or from the notification history.
 */
package org.gartalia.monier;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.stream.IntStream;

import net.fabricmc.loader.impl.launch.knot.Knot;
import net.minecraft.class_124;
import net.minecraft.class_1282;
import net.minecraft.class_1661;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2168;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

import org.gartalia.monier.client.ClientNotificationHud;
import org.gartalia.monier.data.MoneyData;
import org.gartalia.monier.data.MonierSavedData;
import org.gartalia.monier.registry.ModBlocks;
import org.junit.jupiter.api.Test;

class EconomyTest extends GameTest {
    /**
     * The exact chat line a player must get on the first join only.
     */
    private static final String WELCOME = "Monier Bank: Hoş geldin! Başlangıç hediyesi olarak 1 adet ATM hesabına tanımlandı.";

    private String last(class_3222 p) {
        List<String> c = chat(p);
        // Returns the newest chat line, or null when the player has received none.
        return c.isEmpty() ? null : c.get(c.size() - 1);
    }

    /**
     * Runs a command that must fail, then checks that the newest message has the given text and
     * style colour and that the player's cash did not change.
     */
    private void assertError(String command, String error) {
        long cash = MoneyData.getCash(player);
        run(command);
        class_2561 msg = player.messages.get(player.messages.size() - 1);
        assertEquals(error, msg.getString());
        assertEquals(class_124.field_1061.rgb, msg.method_10866().color());
        assertEquals(cash, MoneyData.getCash(player));
    }

    private int count(class_3222 p, class_1792 item) {
        return p.method_31548().field_7547.stream().filter(s -> s.method_7909() == item).mapToInt(class_1799::method_7947).sum();
    }

    private List<String> notes(int n) {
        List<ClientNotificationHud.NotificationEntry> h = ClientNotificationHud.getHistory();
        // History holds the newest entry at index 0, so this returns the n newest oldest first:
        // for n = 3 it reads entries 2, 1 and 0.
        return IntStream.range(0, n).mapToObj(i -> h.get(n - 1 - i).getMessage().getString()).toList();
    }

    private long countdowns() {
        return chat(player).stream().filter(s -> s.startsWith("Debt collection in ")).count();
    }

    @Test
    void addAndSetChangeTheCashAndNameAmountAndPlayer() {
        run("monier add Player 25");
        // $25 is stored as 2500 cents.
        assertEquals(2500, MoneyData.getCash(player));
        assertEquals(2500, MoneyData.clientCash);
        assertEquals("Added $25 to Player", last(player));
        // A leading slash is accepted too: 2500 + 500 = 3000.
        run("/monier add Player 5");
        assertEquals(3000, MoneyData.clientCash);
        run("monier set Player 7");
        assertEquals(700, MoneyData.getCash(player));
        assertEquals(700, MoneyData.clientCash);
        assertEquals("Set the cash to $7 for Player", last(player));
        // A source at level 2 may still run set.
        server.executeCommand(new class_2168(server, player, 2), "monier set Player 0");
        assertEquals(0, MoneyData.clientCash);
        class_3222 bob = Knot.join("Bob");
        run("monier add Bob 3");
        assertEquals(300, MoneyData.getCash(bob));
        // Changing another player's cash leaves the client's copy at 0, because that copy follows
        // this player only.
        assertEquals(0, MoneyData.clientCash);
        assertEquals("Added $3 to Bob", last(player));
    }

    @Test
    void commandsRefuseLowLevelSourcesSmallAmountsAndOfflinePlayers() {
        run("monier set Player 10");
        class_2168 low = new class_2168(server, player, 1);
        // A level-1 source is refused: the command returns 0, cash stays at 1000 and a message in
        // the error style arrives.
        assertEquals(0, server.executeCommand(low, "monier add Player 5"));
        assertEquals(1000, MoneyData.getCash(player));
        assertEquals(class_124.field_1061.rgb, player.messages.get(player.messages.size() - 1).method_10866().color());
        // add needs at least 1 and set at least 0. Names of players not on the server are refused
        // for both.
        assertError("monier add Player 0", "Integer must not be less than 1, found 0");
        assertError("monier set Player -1", "Integer must not be less than 0, found -1");
        assertError("monier add Bob 5", "No player was found");
        assertError("monier set Bob 5", "No player was found");
        assertEquals(1000, MoneyData.clientCash);
    }

    @Test
    void firstJoinGivesOneAtmAndTheWelcomeOnlyOnce() {
        class_1792 atm = ModBlocks.ATM_BLOCK.get().method_8389();
        // A first join must give exactly one ATM item along with the welcome line.
        assertEquals(1, count(player, atm));
        assertTrue(chat(player).contains(WELCOME));
        class_3222 bob = Knot.join("Bob");
        assertEquals(1, count(bob, atm));
        assertEquals(List.of(WELCOME), chat(bob));
        // After leaving and joining again, the player still holds one ATM and gets no chat lines
        // at all.
        server.leave(bob);
        bob = Knot.join("Bob");
        assertEquals(1, count(bob, atm));
        assertEquals(List.of(), chat(bob));
    }

    @Test
    void deathLosesCashAndAKillerTakesIt() {
        class_3222 bob = Knot.join("Bob"), carl = Knot.join("Carl");
        run("monier set Player 12");
        run("monier add Carl 30");
        bob.messages.clear();
        carl.messages.clear();
        player.messages.clear();

        // The victim had no cash, so nothing moves and neither side gets a message.
        bob.method_5643(new class_1282(player), 1000f);
        assertEquals(List.of(), chat(bob));
        assertEquals(List.of(), chat(player));
        assertEquals(1200, MoneyData.getCash(player));

        // The victim's $30 goes to the killer: 1200 + 3000 = 4200 cents.
        carl.method_5643(new class_1282(player), 1000f);
        assertEquals(0, MoneyData.getCash(carl));
        assertEquals(4200, MoneyData.getCash(player));
        assertEquals(4200, MoneyData.clientCash);
        assertEquals(List.of("You were killed and your cash was stolen."), chat(carl));
        assertEquals(List.of("You took $30.00 from your victim."), chat(player));

        // Dying with no killer loses all $42 of cash.
        player.method_5643(new class_1282(null), 1000f);
        assertEquals(0, MoneyData.getCash(player));
        assertEquals(0, MoneyData.clientCash);
        assertEquals("You died and lost $42.00 in cash.", last(player));
    }

    @Test
    void debtCountsDownAndRepossessesOneSellableItemAt80Percent() {
        class_1661 inv = player.method_31548();
        inv.method_5448();
        inv.method_7394(new class_1799(class_1802.field_8620, 2));
        // This single item is expected to be kept by every collection, while the stack of two and
        // the other single item can be sold.
        inv.method_7394(new class_1799(class_1802.field_8077));
        inv.method_7394(new class_1799(class_1802.field_8695));
        tick(1);
        // -50000 cents is a $500 debt, and the warning arrives at once.
        MoneyData.setCash(player, -50000);
        assertEquals("You are $500 in debt! Pay it back or your items will be repossessed.", last(player));
        assertEquals(-50000, MoneyData.clientCash);
        player.messages.clear();
        tick(20);
        // After 20 ticks the countdown reads 19 seconds, so collection falls 400 ticks after the
        // debt starts, with one line each second.
        assertEquals("Debt collection in 19 seconds", last(player));
        tick(379);
        // After 399 ticks, 19 countdown lines have been sent and all 2 + 1 sellable items are
        // still held.
        assertEquals(19, countdowns());
        assertEquals(3, count(player, class_1802.field_8620) + count(player, class_1802.field_8695));
        // The 400th tick sends the 20th line and takes one sellable item, either one of the pair
        // or the other single item.
        tick(1);
        assertEquals(20, countdowns());
        assertEquals(1, count(player, class_1802.field_8077));
        boolean iron = count(player, class_1802.field_8620) == 1;
        assertEquals(2, count(player, class_1802.field_8620) + count(player, class_1802.field_8695));
        // The item is credited at 80% of its market price: $100 gives $80 (8000 cents) and $350
        // gives $280 (28000 cents), added to -50000.
        assertEquals(-50000 + (iron ? 8000 : 28000), MoneyData.getCash(player));
        assertEquals(MoneyData.getCash(player), MoneyData.clientCash);
        String name = new class_1799(iron ? class_1802.field_8620 : class_1802.field_8695).method_7964().getString();
        assertEquals(List.of("REPOSSESSION", "Repossessed: " + name,
                iron ? "Market price $100, sold for $80" : "Market price $350, sold for $280"), notes(3));
        assertTrue(last(player).startsWith("You are $"));

        // Clearing the debt stops the countdown: 400 more ticks send no line and take nothing.
        run("monier set Player 0");
        tick(400);
        assertEquals(20, countdowns());
        assertEquals(2, count(player, class_1802.field_8620) + count(player, class_1802.field_8695));
    }

    @Test
    void debtWithNothingSellableAddsFivePercentInterestAndTheTimerRestarts() {
        class_1661 inv = player.method_31548();
        inv.method_5448();
        inv.method_7394(new class_1799(class_1802.field_8077));
        tick(1);
        run("monier set Player 30");
        MoneyData.setBank(player, -2000);
        // $30 of cash against a $20 bank debt is no debt, so the set confirmation is still the
        // newest line.
        assertEquals("Set the cash to $30 for Player", last(player));
        MoneyData.setBank(player, -13000);
        // Debt counts cash and bank together: 3000 - 13000 = -10000 cents, shown as $100.
        assertEquals("You are $100 in debt! Pay it back or your items will be repossessed.", last(player));
        tick(200);
        // Raising cash to $140 clears the debt, since 14000 - 13000 > 0. Dropping it back to 3000
        // a tick later starts a new debt, and the countdown starts again from the full 400 ticks.
        run("monier set Player 140");
        tick(1);
        MoneyData.setCash(player, 3000);
        player.messages.clear();
        tick(399);
        assertEquals(19, countdowns());
        assertEquals(3000, MoneyData.getCash(player));
        tick(1);
        // With nothing to take, 5% of the $100 debt (500 cents) is taken from cash while the bank
        // stays at -13000, so the debt grows to $105.
        assertEquals(3000 - 500, MoneyData.getCash(player));
        assertEquals(-13000, MoneyData.getBank(player));
        assertEquals(1, count(player, class_1802.field_8077));
        assertEquals(List.of("DEBT COLLECTION FAILED", "You have nothing the bank can repossess.",
                "Interest added to your debt: $5"), notes(3));
        assertEquals("You are $105 in debt! Pay it back or your items will be repossessed.", last(player));
    }

    @Test
    void walletsBanksFreeCardsAndCardIdsSurviveARestart() throws Exception {
        class_3222 bob = Knot.join("Bob");
        run("monier set Player 12");
        run("monier set Bob 4");
        MoneyData.setBank(player, 9900);
        MoneyData.setBank(bob, -700);
        MonierSavedData data = MonierSavedData.getServerState(player.method_51469());
        // The free card is marked as used, three cards are registered for this player and one for
        // the other player.
        data.markFreeCardReceived(player.method_5667());
        data.registerNewCard(player.method_5667(), 11);
        data.registerNewCard(player.method_5667(), 22);
        data.registerNewCard(player.method_5667(), 33);
        data.registerNewCard(bob.method_5667(), 44);

        // The server restarts on the same storage map, so only what was saved into it carries
        // over. The fields are reset to the new server and player.
        Knot.stopServer();
        server = Knot.startServer(storage);
        player = Knot.join("Player");
        client = Knot.client;
        data = MonierSavedData.getServerState(player.method_51469());
        // The second player's object still belongs to the stopped server, so a lookup through it
        // gives a different data object.
        assertNotSame(data, MonierSavedData.getServerState(bob.method_51469()));
        assertEquals(1200, MoneyData.getCash(player));
        assertEquals(9900, MoneyData.getBank(player));
        assertEquals(400, data.getWallet(bob.method_5667()));
        assertEquals(-700, MoneyData.getBank(bob.method_5667(), player.method_51469()));
        assertFalse(data.canGetFreeCard(player.method_5667()));
        assertTrue(data.canGetFreeCard(bob.method_5667()));
        // Of the three registered cards the oldest, 11, is no longer active. Card 44 is active for
        // its owner, and card 33 is not active under the other player.
        assertFalse(data.isCardActive(player.method_5667(), 11));
        assertTrue(data.isCardActive(player.method_5667(), 22));
        assertTrue(data.isCardActive(player.method_5667(), 33));
        assertTrue(data.isCardActive(bob.method_5667(), 44));
        assertFalse(data.isCardActive(bob.method_5667(), 33));
    }
}
