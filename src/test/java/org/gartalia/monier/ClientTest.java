/*
 * Checks what the client draws for the mod: the money lines, the notification stack and its
 * history screen, the quest panel and the marker around a quest villager, and credit card
 * tooltips. Tests render a frame and compare the recorded texts and their positions and colours.
 * Screens and panels are switched with key presses that are followed by a tick. Quests come from a
 * spawned villager whose offer is accepted, and cards are bought by sending the purchase packet
 * straight to the server.
 */
package org.gartalia.monier;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.util.List;
import java.util.stream.IntStream;

import net.minecraft.*;

import org.gartalia.monier.client.ClientNotificationHud;
import org.gartalia.monier.client.ClientQuestData;
import org.gartalia.monier.client.screen.NotificationHistoryScreen;
import org.gartalia.monier.data.MoneyData;
import org.gartalia.monier.item.CreditCardItem;
import org.gartalia.monier.network.*;
import org.gartalia.monier.registry.ModBlocks;
import org.junit.jupiter.api.Test;

class ClientTest extends GameTest {
    /**
     * Spawns an unnamed villager at x and accepts its quest, so each test knows its distance.
     */
    private class_1646 acceptQuest(double x) {
        class_1646 v = spawnVillager(null, x);
        accept(v);
        return v;
    }

    private void key(int code) {
        client.pressKey(code);
        tick(1);
    }

    private static List<String> notes(List<String> texts) {
        // Keeps only the "Note " lines, so other texts drawn in the frame do not affect
        // comparisons.
        return texts.stream().filter(t -> t.startsWith("Note ")).toList();
    }

    private static List<String> notes(int from, int to) {
        // Lists notes newest first: the range runs from to up to from, and each i is mirrored as
        // from + to - i. So notes(12, 8) gives Note 12, 11, 10, 9, 8.
        return IntStream.rangeClosed(to, from).map(i -> from + to - i).mapToObj(i -> "Note " + i).toList();
    }

    private List<String> tooltip(class_1799 card) {
        return class_437.method_25408(client, card).stream().map(class_2561::getString).toList();
    }

    @Test
    void moneyHudFollowsSyncedCashAndBankAndHidesOutsideSurvival() {
        run("monier set Player 1234");
        MoneyData.setBank(player, 98765);
        class_332 g = client.render();
        // $1234 of cash is 123400 cents, drawn as $1234.00, and 98765 cents of bank appear as
        // $987.65 on the next line.
        int c = g.texts.indexOf("Cash: $1234.00");
        assertEquals("Bank: $987.65", g.texts.get(c + 1));
        // Both lines start at x 308, and the bank line is drawn 10 pixels below cash.
        assertArrayEquals(new int[] {308, 218, 308, 228}, new int[] {g.placed.get(c)[0], g.placed.get(c)[1], g.placed.get(c + 1)[0], g.placed.get(c + 1)[1]});
        run("monier add Player 1");
        assertTrue(frame().contains("Cash: $1235.00"));
        // The lines hide in both listed modes and return in adventure, then hide again once the
        // options flag is set.
        for (String mode : List.of("creative", "spectator")) {
            client.field_1761.setGameMode(mode);
            assertFalse(frame().contains("Cash: $1235.00"), mode);
        }
        client.field_1761.setGameMode("adventure");
        assertTrue(frame().contains("Bank: $987.65"));
        client.field_1690.field_1842 = true;
        assertFalse(frame().contains("Bank: $987.65"));
    }

    @Test
    void notificationsShowNewestFiveExpireAndListInHistory() throws Exception {
        for (int i = 1; i <= 12; i++)
            ModNetwork.CHANNEL.sendToPlayer(player, new PacketNotification(class_2561.method_43470("Note " + i)));
        class_332 g = client.render();
        // Of twelve notes only the five newest are drawn, newest first.
        assertEquals(notes(12, 8), notes(g.texts));
        for (int i = 0, n = g.texts.indexOf("Note 12"); i < 5; i++)
            assertArrayEquals(new int[] {417, 190 - 18 * i}, new int[] {g.placed.get(n + i)[0] + g.texts.get(n + i).length() * 6, g.placed.get(n + i)[1]});
        var entry = ClientNotificationHud.getHistory().get(1);
        Field ts = entry.getClass().getDeclaredField("timestamp");
        ts.setAccessible(true);
        // History index 0 is the newest, so entry 1 is Note 11. Backdating it by 5001 ms through
        // reflection makes only it expire, and the stack then shows four lines because Note 7 does
        // not take its place.
        ts.setLong(entry, ts.getLong(entry) - 5001);
        assertEquals(List.of("Note 12", "Note 10", "Note 9", "Note 8"), notes(frame()));

        key(345);
        assertInstanceOf(NotificationHistoryScreen.class, client.field_1755);
        List<String> shown = frame();
        // History shows nine entries, Note 12 down to Note 4, each preceded by an hh:mm:ss time
        // line.
        assertEquals(notes(12, 4), notes(shown));
        for (String n : notes(shown)) assertTrue(shown.get(shown.indexOf(n) - 1).matches("\\d\\d:\\d\\d:\\d\\d"), shown::toString);
        // Scrolling far down stops at the oldest nine and scrolling far up returns to the newest
        // nine, so the scroll position is clamped.
        client.scroll(-100);
        assertEquals(notes(9, 1), notes(frame()));
        client.scroll(100);
        assertEquals(notes(12, 4), notes(frame()));
        // The same key closes the history, and the stack shows the same four live notes as before.
        client.pressKey(345);
        assertNull(client.field_1755);
        assertEquals(List.of("Note 12", "Note 10", "Note 9", "Note 8"), notes(frame()));
        key(345);
        client.pressKey(256);
        assertNull(client.field_1755);
    }

    @Test
    void questHudShowsDistanceOrderAndCountsAndToggles() {
        class_1646 v = acceptQuest(10);
        String name = v.method_5797().getString(), order = "Order for " + name;
        class_1799 item = ClientQuestData.requiredItems.get(0);
        String line = item.method_7947() + " " + item.method_7964().getString();
        class_332 g = client.render();
        int t = g.texts.indexOf(order);
        assertEquals(name + ": 10m away", g.texts.get(t - 1));
        assertEquals("0/" + line, g.texts.get(t + 1));
        // The count line is drawn in one colour while none are held and in another once the full
        // count is in the inventory.
        assertEquals(0xFF5555, g.placed.get(t + 1)[2]);
        player.method_31548().method_7394(item.method_7972());
        g = client.render();
        assertEquals(item.method_7947() + "/" + line, g.texts.get(t + 1));
        assertEquals(0x55FF55, g.placed.get(t + 1)[2]);

        // Key 346 hides the quest panel and a second press shows it again.
        key(346);
        assertFalse(frame().contains(order));
        key(346);
        assertTrue(frame().contains(order));
        // With the villager removed the order stays listed, but its distance reads "far away".
        v.method_31472();
        assertTrue(frame().contains(name + ": far away"));

        // The panel is left hidden before the rejoin. After it the old order is not drawn, and
        // accepting a new quest brings an order back into view.
        key(346);
        client.leaveWorld();
        client.joinWorld(player);
        assertFalse(frame().contains(order));
        class_1646 next = acceptQuest(5);
        assertTrue(frame().contains("Order for " + next.method_5797().getString()));
    }

    @Test
    void questMarkerBoxesTheLivingQuestVillagerWhileHudShown() {
        class_1646 v = acceptQuest(10);
        client.render();
        assertEquals(1, class_761.drawnBoxes.size());
        class_238 box = class_761.drawnBoxes.get(0);
        // The box runs from x 9.65 to 10.35, 0.35 either side of the villager spawned at x 10, and
        // the same width around z 0.
        assertArrayEquals(new double[] {9.65, -1.67, -0.35, 10.35, 0.38, 0.35},
                new double[] {box.field_1323, box.field_1322, box.field_1321, box.field_1320, box.field_1325, box.field_1324}, 1e-6);
        // The marker label carries one decimal, 10.1m, unlike the panel's 10m.
        assertEquals(List.of("10.1m"), client.field_1772.drawnTexts);
        // The expected label height is the villager's y 64 plus 1.95 and 0.8, minus 65.62.
        assertEquals(64 + 1.95 + 0.8 - 65.62, client.field_1772.drawnAt.get(0).y, 1e-4);
        key(346);
        client.render();
        assertTrue(class_761.drawnBoxes.isEmpty() && client.field_1772.drawnTexts.isEmpty());
        key(346);
        // A killed villager gets no box and no label even while the panel is shown.
        v.method_5643(new class_1282(player), 100);
        client.render();
        assertTrue(class_761.drawnBoxes.isEmpty() && client.field_1772.drawnTexts.isEmpty());
    }

    private class_1799 buyCard() throws InterruptedException {
        // Pauses so that purchases made back to back fall in different milliseconds, as the
        // session helper does.
        Thread.sleep(2);
        ModNetwork.CHANNEL.sendToServer(new PacketBuyCard("1234"));
        // Returns the first card in the inventory, not the newest; only the first call's result is
        // used.
        return player.method_31548().field_7547.stream().filter(s -> s.method_7909() instanceof CreditCardItem).findFirst().orElseThrow();
    }

    @Test
    void creditCardTooltipShowsOwnerAndStatus() throws Exception {
        // $10000 covers the two paid cards at $5000 each, since the first card is free.
        run("monier set Player 10000");
        class_1799 first = buyCard();
        assertEquals(List.of("Credit Card", "Owner: Player", "Active"), tooltip(first));
        buyCard();
        buyCard();
        class_2338 pos = new class_2338(2, 64, 0);
        player.method_51469().placeBlock(pos, ModBlocks.ATM_BLOCK.get());
        player.method_51469().useBlock(player, pos);
        class_1735 slot = player.field_7512.method_7611(0);
        // With three cards bought the first one is no longer active. The PIN packet is sent
        // without any button press, and the tooltip then reads Inactive.
        slot.method_7673(first.method_7971(1));
        ModNetwork.CHANNEL.sendToServer(new PacketCheckPin("1234"));
        assertEquals(List.of("Credit Card", "Owner: Player", "Inactive"), tooltip(slot.method_7677()));
    }
}
