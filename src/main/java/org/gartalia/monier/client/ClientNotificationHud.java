/*
 * Keeps client notifications in two newest-first lists. The active list is drawn in the
 * bottom-right corner. The history list is handed out live by getHistory for
 * NotificationHistoryScreen. addNotification puts each entry at the front of both lists. render,
 * called every HUD frame, draws the active entries upward from near the bottom and drops those
 * older than five seconds.
 */
package org.gartalia.monier.client;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;

import org.gartalia.monier.client.screen.NotificationHistoryScreen;

public class ClientNotificationHud {

    // Active notifications shown on the HUD
    private static final List<NotificationEntry> notifications = new ArrayList<>();

    // History storage (for the Screen)
    private static final List<NotificationEntry> history = new ArrayList<>();

    /**
     * A notification message with its creation time.
     */
    public static class NotificationEntry {

        class_2561 message;
        long timestamp;
        String timeStr;

        NotificationEntry(class_2561 message) {
            this.message = message;
            this.timestamp = System.currentTimeMillis();
            // The 24-hour time text comes from a separate clock read from timestamp, in the JVM's
            // default time zone.
            this.timeStr = new SimpleDateFormat("HH:mm:ss").format(new Date());
        }

        public class_2561 getMessage() {
            return message;
        }

        public String getTimeStr() {
            return timeStr;
        }
    }

    public static List<NotificationEntry> getHistory() {
        return history;
    }

    public static void addNotification(class_2561 message) {
        NotificationEntry entry = new NotificationEntry(message);
        // Index 0 is the newest entry, so render draws it lowest and stacks older ones above it.
        notifications.add(0, entry);
        history.add(0, entry);

        // Limit active notifications
        if (notifications.size() > 5) {
            // Only the oldest active entry is dropped, so at most five remain active. The history
            // list is not trimmed here.
            notifications.remove(notifications.size() - 1);
        }
    }

    public static void addNotification(String message, int color) {
        addNotification(class_2561.method_43470(message).method_27694(style -> style.method_36139(color)));
    }

    public static void render(class_332 graphics, float partialTick) {
        class_310 mc = class_310.method_1551();
        if (mc.field_1724 == null) {
            return;
        }

        // Hide HUD if history is open
        if (mc.field_1755 instanceof NotificationHistoryScreen) {
            return;
        }

        int width = mc.method_22683().method_4486();
        int height = mc.method_22683().method_4502();
        long now = System.currentTimeMillis();

        // The rows start 50 pixels above the bottom and move up 18 pixels per shown entry.
        int y = height - 50;

        for (int i = 0; i < notifications.size(); i++) {
            NotificationEntry entry = notifications.get(i);

            // Expire after 5 seconds
            if (now - entry.timestamp > 5000) {
                // Stepping i back keeps the entry that shifts into this index from being skipped.
                // Expiry happens only while render runs past the early returns.
                notifications.remove(i);
                i--;
                continue;
            }

            int textWidth = mc.field_1772.method_27525(entry.message);
            // The text is right-aligned with a 10-pixel margin. For example, with a width of 400
            // and text 100 wide, x is 290, and the dark box spans from 286 to the screen edge.
            int x = width - textWidth - 10;

            graphics.method_25294(x - 4, y - 4, width, y + 12, 0x90000000);
            graphics.method_27535(mc.field_1772, entry.message, x, y, 0xFFFFFF);
            y -= 18;
        }
    }
}
