/*
 * Drives the ATM transfer form through AtmSession. It opens Transfer, types a recipient name and a
 * dollar amount into two fields, presses Send and ticks once. It then checks both bank balances,
 * the sender's notification and the one sent to the recipient. Amounts are typed in dollars and
 * stored in cents, so "30" moves 3000.
 */
package org.gartalia.monier;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.util.UUID;

import net.fabricmc.loader.impl.launch.knot.Knot;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

import org.gartalia.monier.data.MoneyData;
import org.gartalia.monier.network.PacketNotification;
import org.junit.jupiter.api.Test;

class TransferTest extends AtmSession {
    private void send(String to, String dollars) {
        press("Transfer");
        fill(38, 35, to);
        fill(63, 65, dollars);
        press("Send");
        tick(1);
    }

    /**
     * Reads the private message field of the last notification packet sent to p.
     */
    private static String said(class_3222 p) throws Exception {
        Field f = PacketNotification.class.getDeclaredField("message");
        f.setAccessible(true);
        Object last = p.packets.stream().filter(PacketNotification.class::isInstance).reduce((a, b) -> b).orElseThrow();
        return ((class_2561) f.get(last)).getString();
    }

    @Test
    void sendsToOnlineAndOfflinePlayers() throws Exception {
        // Carol joins and then leaves, so the test holds her UUID while she is offline when money
        // is sent to her.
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
    void refusesSelfOverdraftAndStrangers() throws Exception {
        class_3222 bob = Knot.join("Bob");
        login();
        MoneyData.setBank(player, 10000);
        long bob0 = bank(bob);
        // Mixed case still matches the sender's own name.
        send("pLAYER", "10");
        assertEquals("You cannot send money to yourself.", lastNotification());
        // $101 is 10100 cents, above the 10000 balance.
        send("Bob", "101");
        assertEquals("Insufficient funds.", lastNotification());
        send("Nobody", "10");
        assertEquals("Player Nobody was not found.", lastNotification());
        assertEquals(10000, bank(player));
        assertEquals(bob0, bank(bob));
    }
}
