/*
 * Exercises the villager quest flow end to end in the test game set up by GameTest. A villager
 * offers an order of catalog items, and the player accepts, rejects, delivers or cancels it
 * through button presses. After each step the test checks the server's and the client's quest
 * state, money and chat. The helpers read the quest from the villager through IMonierVillager,
 * recompute the expected payment and cancel penalty from MarketRegistry prices, and add items to
 * the player's main inventory. Money is compared in cents and shown in whole dollars, so every
 * expected text divides by 100 with integer division.
 */
package org.gartalia.monier;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.class_1268;
import net.minecraft.class_1299;
import net.minecraft.class_1646;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_3222;

import org.gartalia.monier.client.ClientNotificationHud;
import org.gartalia.monier.client.ClientQuestData;
import org.gartalia.monier.client.screen.ActiveQuestScreen;
import org.gartalia.monier.data.MarketRegistry;
import org.gartalia.monier.data.MoneyData;
import org.gartalia.monier.network.PacketUpdateQuestMarker;
import org.gartalia.monier.util.IMonierVillager;
import org.gartalia.monier.util.QuestData;
import org.junit.jupiter.api.Test;

class QuestTest extends GameTest {
    /**
     * Cooldown reply with the minutes left; 48000 ticks at 20 per second give the 40 seen right
     * after a quest ends.
     */
    private static final String COOLDOWN = "Sorry Player, I have no work for you. Come back in %s minutes.";

    private void use(class_1646 v, class_3222 p) {
        v.method_5992(p, class_1268.field_5808);
    }

    private long cancel(class_1646 v) {
        // The penalty is computed before the screen opens because the pressed label must match
        // exactly: a reward of 1000 gives 250, labelled "Cancel (-$2)".
        long penalty = (long) (q(v).rewardAmount * 0.25);
        use(v, player);
        press("Cancel (-$" + penalty / 100 + ")");
        return penalty;
    }

    private static QuestData q(class_1646 v) {
        return ((IMonierVillager) v).monier$getActiveQuest();
    }

    /**
     * Expected payment is each stack's sell price times its count, with 100 standing in for any
     * item without a positive price, plus a quarter, truncated. For example, two items at 80 and
     * three unpriced ones make 160 + 300 = 460, paid as 575.
     */
    private static long reward(List<class_1799> items) {
        long total = 0;
        for (class_1799 s : items) {
            long price = MarketRegistry.getSellPrice(s);
            total += (price <= 0 ? 100 : price) * s.method_7947();
        }
        return (long) (total * 1.25);
    }

    private static void assertSameItems(List<class_1799> a, List<class_1799> b) {
        assertEquals(a.size(), b.size(), b::toString);
        // Lists are compared in order, item and count both, so the same contents in another order
        // fail.
        for (int i = 0; i < a.size(); i++)
            assertTrue(class_1799.method_31577(a.get(i), b.get(i)) && a.get(i).method_7947() == b.get(i).method_7947(), b::toString);
    }

    private String lastMessage(class_3222 p) {
        List<String> m = chat(p);
        return m.get(m.size() - 1);
    }

    private void assertGoldShownName(class_1646 v, String name) {
        assertEquals(name, v.method_5797().getString());
        assertEquals(0xFFAA00, v.method_5797().method_10866().color());
        assertTrue(v.method_5807());
    }

    /**
     * A zero count inserts nothing; otherwise the insert must take the whole copy, or the test
     * fails with "inventory full".
     */
    private void give(class_1799 s, int count) {
        class_1799 c = s.method_7972();
        c.method_7939(count);
        if (count > 0) assertTrue(player.method_31548().method_7394(c) && c.method_7960(), "inventory full");
    }

    private int held() {
        return player.method_31548().field_7547.stream().mapToInt(class_1799::method_7947).sum();
    }

    @Test
    void spawnedVillagersGetARandomNameUnlessNamed() {
        Set<String> names = new HashSet<>();
        for (int i = 0; i < 20; i++) names.add(spawnVillager(null, 0).method_5797().getString());
        assertTrue(names.size() > 1 && names.stream().noneMatch(String::isBlank), names::toString);
        assertEquals("Bob", spawnVillager("Bob", 0).method_5797().getString());
    }

    @Test
    void offersUpToFiveCatalogItemsForAQuarterMoreThanTheirValueAndRejectChangesNothing() {
        class_1646 v = spawnVillager(null, 0);
        List<class_1799> items = offer(v);
        List<class_1799> catalog = MarketRegistry.getMarketCatalog(server.method_30611());
        assertTrue(!items.isEmpty() && items.size() <= 5, items::toString);
        for (class_1799 s : items)
            assertTrue(s.method_7947() > 0 && catalog.stream().anyMatch(c -> class_1799.method_31577(c, s)), s::toString);
        assertTrue(frame().contains("Payment: $" + reward(items) / 100), frame()::toString);
        press("Reject");
        // After Reject, no screen stays open, no quest is stored and the name is no longer shown;
        // the second offer proves a reject starts no cooldown.
        assertNull(client.field_1755);
        assertNull(q(v));
        assertFalse(v.method_5807());
        offer(v);
    }

    @Test
    void acceptGivesTheVillagerTheQuestAndTheClientItsData() {
        class_1646 v = spawnVillager(null, 0);
        String name = v.method_5797().getString();
        List<class_1799> items = accept(v);
        assertNull(client.field_1755);
        QuestData q = q(v);
        assertEquals(reward(items), q.rewardAmount);
        assertEquals(player.method_5667(), q.assignedPlayer);
        assertSameItems(items, q.requiredItems);
        assertGoldShownName(v, name);
        List<String> notes = ClientNotificationHud.getHistory().stream().map(n -> n.getMessage().getString()).toList();
        assertTrue(notes.contains("Job accepted!") && notes.contains("Reward on delivery: $" + q.rewardAmount / 100), notes::toString);
        assertEquals(v.method_5628(), ClientQuestData.targetVillagerId);
        assertEquals(name, ClientQuestData.questOwnerName);
        assertSameItems(items, ClientQuestData.requiredItems);
    }

    @Test
    void theQuestVillagerShowsTheOrderToItsPlayerAndIsBusyForOthers() {
        class_1646 v = spawnVillager(null, 0);
        accept(v);
        use(v, player);
        assertInstanceOf(ActiveQuestScreen.class, client.field_1755);
        assertTrue(frame().contains("Order in progress"));
        class_3222 other = server.join("Other");
        use(v, other);
        assertEquals(v.method_5797().getString() + " is busy with another order.", lastMessage(other));
    }

    @Test
    void deliverTakesExactlyTheRequiredItemsAndPaysOrSaysWhatIsMissing() {
        class_1646 v = spawnVillager(null, 0);
        List<class_1799> items = offer(v);
        // Re-rolls the offer until it fits in 30 slots, counting each unstackable item as one slot
        // and any other stack as one slot, so give never overfills the inventory.
        while (items.stream().mapToInt(s -> s.method_7914() == 1 ? s.method_7947() : 1).sum() > 30) {
            press("Reject");
            items = offer(v);
        }
        press("Accept");
        long reward = q(v).rewardAmount;
        class_1799 first = items.get(0), last = items.get(items.size() - 1);
        int start = held();
        // The last item is given one short so that the first delivery must fail.
        for (class_1799 s : items) give(s, s == last ? s.method_7947() - 1 : s.method_7947());
        int before = held();
        use(v, player);
        press("Deliver");
        assertEquals("You do not have all the items yet.", lastMessage(player));
        // A failed delivery takes nothing and keeps the quest.
        assertEquals(before, held());
        assertNotNull(q(v));

        give(last, 1);
        // One extra of the first item checks that delivery takes exactly the order: held() ends
        // one above start and that item remains.
        give(first, 1);
        use(v, player);
        press("Deliver");
        assertEquals("Order delivered! You earned $" + reward / 100, lastMessage(player));
        assertEquals(reward, MoneyData.getCash(player));
        assertEquals(start + 1, held());
        assertTrue(player.method_31548().field_7547.stream().anyMatch(s -> class_1799.method_31577(s, first)));
        assertNull(q(v));
        assertFalse(v.method_5807());
        assertFalse(ClientQuestData.hasActiveQuest());
        use(v, player);
        assertEquals(COOLDOWN.formatted(40), lastMessage(player));
    }

    @Test
    void cancelTakesAQuarterOfTheRewardEvenIntoDebtAndClearsTheQuest() {
        class_1646 v = spawnVillager(null, 0);
        accept(v);
        // Sets the flag that the final assert expects cancelling to clear.
        v.method_5834(true);
        long penalty = cancel(v);
        // Cash ends at minus the penalty on both the server and the client copy, so the charge is
        // not limited to what the player holds.
        assertEquals(-penalty, MoneyData.getCash(player));
        assertEquals(-penalty, MoneyData.clientCash);
        assertEquals("Order cancelled. Penalty: $" + penalty / 100, lastMessage(player));
        assertNull(q(v));
        assertFalse(v.method_5807());
        assertFalse(ClientQuestData.hasActiveQuest());
        assertTrue(player.packets.stream().anyMatch(PacketUpdateQuestMarker.class::isInstance));
        assertFalse(v.method_5851());
    }

    @Test
    void aVillagerWaits48000TicksAfterAQuestAndBabiesAreLeftToVanilla() {
        class_1646 baby = spawnVillager(null, 0);
        // Interacting with a baby must open no screen and add no chat message.
        baby.setBaby(true);
        int messages = player.messages.size();
        use(baby, player);
        assertNull(client.field_1755);
        assertEquals(messages, player.messages.size());

        class_1646 v = spawnVillager(null, 0);
        accept(v);
        cancel(v);
        use(v, player);
        assertEquals(COOLDOWN.formatted(40), lastMessage(player));
        // After 47999 ticks, one tick of cooldown is left; it shows as 0 minutes and still
        // refuses. The next tick ends it, and an offer appears.
        for (int i = 0; i < 47999; i++) server.tick();
        use(v, player);
        assertEquals(COOLDOWN.formatted(0), lastMessage(player));
        assertNull(client.field_1755);
        server.tick();
        offer(v);
    }

    @Test
    void theQuestAndTheLastQuestTimeSurviveSaveAndLoad() {
        class_1646 v = spawnVillager(null, 0);
        String name = v.method_5797().getString();
        List<class_1799> items = accept(v);
        // Saves once with an active quest and once after cancelling, then loads each save into a
        // fresh villager.
        class_2487 active = v.method_5647(new class_2487());
        cancel(v);
        class_2487 done = v.method_5647(new class_2487());

        class_1646 a = new class_1646(class_1299.field_6077, server.method_30002());
        a.method_5651(active);
        QuestData q = q(a);
        assertEquals(reward(items), q.rewardAmount);
        assertEquals(player.method_5667(), q.assignedPlayer);
        assertEquals(name, q.villagerName);
        assertSameItems(items, q.requiredItems);
        assertGoldShownName(a, name);

        class_1646 b = new class_1646(class_1299.field_6077, server.method_30002());
        b.method_5651(done);
        use(b, player);
        // The reloaded villager refuses with the full cooldown, so the last quest time is saved
        // with it.
        assertEquals(COOLDOWN.formatted(40), lastMessage(player));
    }
}
