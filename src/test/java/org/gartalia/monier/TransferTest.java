package org.gartalia.monier;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.util.UUID;

import net.fabricmc.loader.impl.launch.knot.Knot;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

import org.gartalia.monier.client.screen.AtmScreen;
import org.gartalia.monier.data.MoneyData;
import org.gartalia.monier.item.CreditCardItem;
import org.gartalia.monier.network.PacketNotification;
import org.gartalia.monier.registry.ModBlocks;
import org.junit.jupiter.api.Test;

abstract class AtmSession extends GameTest {
    protected void login() {
        class_2338 pos = new class_2338(2, 64, 0);
        server.method_30002().placeBlock(pos, ModBlocks.ATM_BLOCK.get());
        server.method_30002().useBlock(player, pos);
        press("Buy card");
        for (String k : "1234".split("")) press(k);
        press("OK");
        var main = player.method_31548().field_7547;
        int i = 0;
        while (!(main.get(i).method_7909() instanceof CreditCardItem)) i++;
        class_1799 card = main.set(i, class_1799.field_8037);
        class_1735 slot = player.field_7512.method_7611(0);
        assertTrue(slot.method_7680(card));
        slot.method_7673(card);
        tick(1);
        for (String k : "1234".split("")) press(k);
        press("OK");
        assertTrue(((AtmScreen) client.field_1755).isLoggedIn());
    }

    protected long bank(class_3222 p) {
        return MoneyData.getBank(p.method_5667(), server.method_30002());
    }

    protected void fill(int x, int y, String s) {
        client.click(127 + x, 39 + y);
        for (int i = 0; i < 16; i++) client.pressKey(259);
        for (char c : s.toCharArray()) client.typeChar(c);
    }
}

class TransferTest extends AtmSession {
    private void send(String to, String dollars) {
        press("Transfer");
        fill(38, 35, to);
        fill(63, 65, dollars);
        press("Send");
        tick(1);
    }

    private static String said(class_3222 p) throws Exception {
        Field f = PacketNotification.class.getDeclaredField("message");
        f.setAccessible(true);
        Object last = p.packets.stream().filter(PacketNotification.class::isInstance).reduce((a, b) -> b).orElseThrow();
        return ((class_2561) f.get(last)).getString();
    }

    @Test
    void sendsToOnlineAndOfflinePlayers() throws Exception {
        class_3222 carol = Knot.join("Carol");
        UUID carolId = carol.method_5667();
        server.leave(carol);
        class_3222 bob = Knot.join("Bob");
        login();
        MoneyData.setBank(player, 10000);
        long bob0 = bank(bob), carol0 = MoneyData.getBank(carolId, server.method_30002());
        send("Bob", "30");
        assertEquals(7000, bank(player));
        assertEquals(bob0 + 3000, bank(bob));
        assertEquals("Sent $30.0", lastNotification());
        assertEquals("Player sent you $30.0", said(bob));
        assertEquals(7000, MoneyData.clientBank);
        send("Carol", "20");
        assertEquals(5000, bank(player));
        assertEquals(carol0 + 2000, MoneyData.getBank(carolId, server.method_30002()));
    }

    @Test
    void refusesSelfOverdraftAndStrangers() {
        class_3222 bob = Knot.join("Bob");
        login();
        MoneyData.setBank(player, 10000);
        long bob0 = bank(bob);
        send("pLAYER", "10");
        assertEquals("You cannot send money to yourself.", lastNotification());
        send("Bob", "101");
        assertEquals("Insufficient funds.", lastNotification());
        send("Nobody", "10");
        assertEquals("Player Nobody was not found.", lastNotification());
        assertEquals(10000, bank(player));
        assertEquals(bob0, bank(bob));
    }
}
