/*
 * Tests the ATM market after a login: paging and searching the catalog, buying and selling with a
 * confirmation step, and refusals for missing funds, a full inventory, too few items held or an
 * untradeable item. It also checks the pricing rules for items, damaged tools, potions and
 * enchanted books. Grid buttons are the unlabeled buttons on the screen, and the items they show
 * are the last rendered items, matched to them in order. pick and trade chain the screen steps a
 * purchase or sale takes.
 */
package org.gartalia.monier;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HashSet;
import java.util.List;

import net.minecraft.class_1772;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1844;
import net.minecraft.class_1887;
import net.minecraft.class_1889;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4185;
import net.minecraft.class_5321;
import net.minecraft.class_7924;
import net.minecraft.class_9334;

import org.gartalia.monier.client.screen.AtmScreen;
import org.gartalia.monier.client.screen.ConfirmationScreen;
import org.gartalia.monier.data.MarketRegistry;
import org.gartalia.monier.data.MoneyData;
import org.gartalia.monier.network.ModNetwork;
import org.gartalia.monier.network.PacketStoreTrade;
import org.junit.jupiter.api.Test;

class MarketTest extends AtmSession {
    static final class_1792 DIAMOND = class_1802.field_8477, BEDROCK = class_1802.field_8542;

    private List<class_4185> grid() {
        // Item buttons have empty labels, so labelled buttons such as paging and Back are left
        // out.
        return client.field_1755.children.stream().filter(e -> e instanceof class_4185 b && b.getMessage().getString().isEmpty())
                .map(e -> (class_4185) e).toList();
    }

    private List<class_1792> shown() {
        List<class_1799> items = client.render().items;
        // The grid's items are the last rendered items, one per grid button, so shown().get(i)
        // belongs to grid().get(i).
        return items.subList(items.size() - grid().size(), items.size()).stream().map(class_1799::method_7909).toList();
    }

    private void pick(class_1792 item, String qty) {
        press("Market");
        // The search text is always "diamond", so pick can only reach items that match it, paging
        // forward until the item appears.
        fill(38, 20, "diamond");
        while (!shown().contains(item)) press(">");
        grid().get(shown().indexOf(item)).method_25306();
        fill(63, 60, qty);
    }

    private void trade(String button, String answer) {
        press(button);
        assertInstanceOf(ConfirmationScreen.class, client.field_1755);
        press(answer);
        assertInstanceOf(AtmScreen.class, client.field_1755);
    }

    private int count(class_1792 item) {
        return player.method_31548().field_7547.stream().filter(s -> s.method_7909() == item).mapToInt(class_1799::method_7947).sum();
    }

    @Test
    void browsesPagesAndSearches() throws Exception {
        login();
        press("Market");
        List<class_1799> catalog = MarketRegistry.getMarketCatalog(server.method_30611());
        // Pages hold 12 items, rounded up: 25 items give (25 + 11) / 12 = 3 pages.
        int pages = (catalog.size() + 11) / 12;
        assertTrue(frame().contains("1 / " + pages));
        // The first page has no button to go back a page.
        assertNull(client.field_1755.findButton("<"));
        press(">");
        assertTrue(frame().contains("2 / " + pages));
        // The second page shows catalog entries 12 to 23 in catalog order.
        assertEquals(catalog.subList(12, 24).stream().map(class_1799::method_7909).toList(), shown());
        fill(38, 20, "diamond");
        long d = catalog.stream().filter(s -> s.method_7964().getString().contains("diamond")).count();
        assertTrue(frame().contains("1 / " + (d + 11) / 12), () -> frame().toString());
        assertTrue(shown().contains(DIAMOND));
        fill(38, 20, "mending");
        // "mending" narrows the catalog to a single item on one page.
        assertEquals(List.of(class_1802.field_8598), shown());
        assertTrue(frame().contains("1 / 1"));
        press("Back");
        assertTrue(frame().contains("Balance"));
    }

    @Test
    void buysAfterConfirming() throws Exception {
        login();
        long unit = MarketRegistry.getBuyPrice(DIAMOND);
        // The bank holds three units plus 50 cents, so the 50 left over proves the exact charge.
        MoneyData.setBank(player, unit * 3 + 50);
        pick(DIAMOND, "3");
        // Labels show whole dollars with integer division: 3 × 312500 = 937500 cents gives "Buy
        // ($9375)".
        press("Buy ($" + unit * 3 / 100 + ")");
        assertTrue(frame().contains("Buying 3 x item.minecraft.diamond for $" + unit * 3 / 100), () -> frame().toString());
        press("Confirm");
        assertInstanceOf(AtmScreen.class, client.field_1755);
        assertEquals(50, bank(player));
        assertEquals(3, count(DIAMOND));
    }

    @Test
    void refusesPurchasesThatCannotComplete() throws Exception {
        login();
        long unit = MarketRegistry.getBuyPrice(DIAMOND);
        // One cent short of a single unit.
        MoneyData.setBank(player, unit - 1);
        pick(DIAMOND, "1");
        String buy = "Buy ($" + unit / 100 + ")";
        int sent = player.packets.size();
        trade(buy, "Reject");
        // Rejecting sends no packet to the server.
        assertEquals(sent, player.packets.size());
        trade(buy, "Confirm");
        assertEquals("Insufficient funds.", lastNotification());
        MoneyData.setBank(player, unit * 10);
        // Every slot holds a full stack, so nothing fits, and the purchase is refused without
        // charging.
        player.method_31548().field_7547.replaceAll(s -> new class_1799(BEDROCK, 64));
        trade(buy, "Confirm");
        assertEquals("Your inventory is full.", lastNotification());
        assertEquals(unit * 10, bank(player));
        assertEquals(0, count(DIAMOND));
        // With every other slot full, only 4 more fit on the stack of 60. Ordering 10 buys 4 and
        // charges 4 units, which leaves unit × 10 - unit × 4 = unit × 6.
        player.method_31548().field_7547.set(0, new class_1799(DIAMOND, 60));
        fill(63, 60, "10");
        trade("Buy ($" + unit * 10 / 100 + ")", "Confirm");
        assertEquals(64, count(DIAMOND));
        assertEquals(unit * 6, bank(player));
    }

    @Test
    void sellsExactlyTheQuantityHeld() throws Exception {
        login();
        var main = player.method_31548().field_7547;
        // 10 diamonds spread over two stacks, 3 + 7.
        main.set(5, new class_1799(DIAMOND, 3));
        main.set(6, new class_1799(DIAMOND, 7));
        main.set(7, new class_1799(BEDROCK, 5));
        long unit = MarketRegistry.getSellPrice(DIAMOND), b0 = bank(player);
        pick(DIAMOND, "4");
        // Selling 4 leaves 6 across the stacks and credits 4 units.
        trade("Sell ($" + unit * 4 / 100 + ")", "Confirm");
        assertEquals(6, count(DIAMOND));
        assertEquals(b0 + unit * 4, bank(player));
        fill(63, 60, "7");
        // Asking to sell 7 while holding 6 is refused as a whole, and nothing is taken.
        trade("Sell ($" + unit * 7 / 100 + ")", "Confirm");
        assertEquals("You do not have enough of this item.", lastNotification());
        // Sent straight to the server without the screen. It is refused, and no count or balance
        // changes.
        ModNetwork.CHANNEL.sendToServer(new PacketStoreTrade(new class_1799(BEDROCK), 1, false));
        assertEquals("This item cannot be traded.", lastNotification());
        assertEquals(6, count(DIAMOND));
        assertEquals(5, count(BEDROCK));
        assertEquals(b0 + unit * 4, bank(player));
    }

    @Test
    void pricesByTheRules() {
        // 312500 cents, or $3125, per unit.
        assertEquals(312500, MarketRegistry.getBuyPrice(DIAMOND));
        assertEquals(200, MarketRegistry.getBuyPrice(class_1802.field_8600));
        class_1799 pick = new class_1799(class_1802.field_8377);
        assertEquals(900200, MarketRegistry.getSellPrice(pick));
        pick.setDamage(780);
        // The expected values fit scaling by (1561 - damage) / 1561, rounded down: 900200 × 781 /
        // 1561 = 450388. At damage 1561 the price is held at 1 cent rather than 0.
        assertEquals(450388, MarketRegistry.getSellPrice(pick));
        pick.setDamage(1561);
        assertEquals(1, MarketRegistry.getSellPrice(pick));
        assertFalse(MarketRegistry.isTradeable(class_1802.field_8162));
        var potions = server.method_30611().method_30530(class_7924.field_41215);
        var swift = potions.method_40290(class_5321.method_29179(class_7924.field_41215, class_2960.method_60654("swiftness")));
        var luck = potions.method_40290(class_5321.method_29179(class_7924.field_41215, class_2960.method_60654("luck")));
        class_1792[] kinds = {class_1802.field_8574, class_1802.field_8436, class_1802.field_8150, class_1802.field_8087};
        long[] swiftPrices = {5000, 7000, 10000, 3500}, luckPrices = {5000, 5000, 5000, 2000};
        // The price depends on both the contents and the container kind: swiftness sells for 5000,
        // 7000, 10000 or 3500 cents across the four kinds, and luck for 5000, 5000, 5000 or 2000.
        for (int i = 0; i < 4; i++) {
            assertEquals(swiftPrices[i], MarketRegistry.getSellPrice(class_1844.method_57400(kinds[i], swift)));
            assertEquals(luckPrices[i], MarketRegistry.getSellPrice(class_1844.method_57400(kinds[i], luck)));
        }
        class_2378<class_1887> enchants = server.method_30611().method_30530(class_7924.field_41265);
        var sharpness = enchants.method_40290(class_5321.method_29179(class_7924.field_41265, class_2960.method_60654("sharpness")));
        var mending = enchants.method_40290(class_5321.method_29179(class_7924.field_41265, class_2960.method_60654("mending")));
        assertEquals(1500000, MarketRegistry.getSellPrice(class_1772.method_7808(new class_1889(sharpness, 3))));
        assertEquals(75000000, MarketRegistry.getSellPrice(class_1772.method_7808(new class_1889(mending, 1))));
        List<String> keys = MarketRegistry.getMarketCatalog(server.method_30611()).stream()
                .map(s -> s.method_7909() + "" + s.method_57824(class_9334.field_49651) + s.method_57824(class_9334.field_49643)).toList();
        // No two catalog entries share the same item and pair of component values.
        assertEquals(keys.size(), new HashSet<>(keys).size());
        int levels = 0;
        for (class_1887 e : enchants) levels += e.method_8183();
        // The book count must equal the sum of the number each enchantment reports. For example,
        // two enchantments reporting 3 and 1 give 4 books.
        assertEquals(levels, keys.stream().filter(k -> k.startsWith("minecraft:enchanted_book")).count());
        // Exactly 19 splash potion entries are expected.
        assertEquals(19, keys.stream().filter(k -> k.startsWith("minecraft:splash_potion")).count());
    }
}
