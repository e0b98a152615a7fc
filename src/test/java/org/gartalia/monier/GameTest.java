/*
 * Gives each test a fresh server and client with one joined player. It resets the client's money
 * copy and the notification history first, and stops the server afterwards. The storage map lives
 * on the instance, so a test can stop and restart the server on the same saved state. The helpers
 * run commands as the player, advance the server and client together, and read rendered text, chat
 * and the newest notification.
 */
package org.gartalia.monier;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.loader.impl.launch.knot.Knot;
import net.minecraft.class_1268;
import net.minecraft.class_1299;
import net.minecraft.class_1646;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3730;
import net.minecraft.class_4185;
import net.minecraft.server.MinecraftServer;

import org.gartalia.monier.client.ClientNotificationHud;
import org.gartalia.monier.client.screen.QuestScreen;
import org.gartalia.monier.data.MoneyData;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/** Boots the game the way the start does: the mod through Knot, a fresh server and the player "Player". */
abstract class GameTest {
    /**
     * Backs the server's saved state. Passing the same map to a new server keeps what the old one
     * stored.
     */
    protected Map<String, class_2487> storage = new HashMap<>();
    protected MinecraftServer server;
    protected class_310 client;
    protected class_3222 player;

    @BeforeEach
    void boot() throws Exception {
        // These client values are static and outlive a test, so they are zeroed before each boot.
        MoneyData.clientCash = 0;
        MoneyData.clientBank = 0;
        ClientNotificationHud.getHistory().clear();
        server = Knot.startServer(storage);
        player = Knot.join("Player");
        client = Knot.client;
    }

    @AfterEach
    void stop() {
        Knot.stopServer();
    }

    protected void run(String command) {
        server.executeCommand(player.method_5671(), command);
    }

    protected void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            // Each tick runs the server first and then the client.
            server.tick();
            client.tick();
        }
    }

    protected List<String> frame() {
        return client.render().texts;
    }

    protected String lastNotification() {
        // History keeps its newest entry at index 0.
        return ClientNotificationHud.getHistory().get(0).getMessage().getString();
    }

    protected List<String> chat(class_3222 p) {
        return p.messages.stream().map(class_2561::getString).toList();
    }

    protected class_1646 spawnVillager(String name, double x) {
        class_3218 w = server.method_30002();
        class_1646 v = new class_1646(class_1299.field_6077, w);
        v.method_5814(x, 64, 0);
        if (name != null) v.method_5665(class_2561.method_43470(name));
        w.method_8649(v);
        v.method_5943(w, null, class_3730.field_16459, null);
        return v;
    }

    // the mod offers nothing when it draws only blacklisted items: use the villager again then
    protected List<class_1799> offer(class_1646 v) {
        // Uses the villager up to 20 times until the quest screen opens, and fails if it never
        // does.
        for (int i = 0; i < 20 && !(client.field_1755 instanceof QuestScreen); i++) v.method_5992(player, class_1268.field_5808);
        assertInstanceOf(QuestScreen.class, client.field_1755);
        // Returns the items drawn on the quest screen, which are the offered items.
        return client.render().items;
    }

    protected List<class_1799> accept(class_1646 v) {
        List<class_1799> items = offer(v);
        press("Accept");
        return items;
    }

    protected void press(String label) {
        class_4185 button = client.field_1755.findButton(label);
        // A missing button fails with both the label and the current screen in the message.
        if (button == null) throw new AssertionError("no button " + label + " on " + client.field_1755);
        button.method_25306();
    }
}
