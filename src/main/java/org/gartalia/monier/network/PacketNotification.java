/*
 * Carries one text component, style included, to the receiving side, where handle passes it to
 * ClientNotificationHud.addNotification on the queued thread.
 */
package org.gartalia.monier.network;

import dev.architectury.networking.NetworkManager;

import java.util.function.Supplier;

import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_8824;
import net.minecraft.class_9129;

import org.gartalia.monier.client.ClientNotificationHud;

public class PacketNotification {
    private final class_2561 message;

    public PacketNotification(class_2561 message) {
        this.message = message;
    }

    /**
     * Builds a plain literal styled with the given colour int, such as the 0xFF5555 the other
     * packets use for errors.
     */
    public PacketNotification(String msg, int color) {
        // Renk kodunu alıp düz metinli Component'e çeviriyoruz
        this.message = class_2561.method_43470(msg).method_27696(class_2583.field_24360.method_36139(color));
    }

    public void encode(class_2540 buf) {
        // The buffer must really be a class_9129, here and in decode; any other buffer type fails
        // the cast with ClassCastException.
        class_8824.field_48540.encode((class_9129) buf, message);
    }

    public static PacketNotification decode(class_2540 buf) {
        return new PacketNotification(class_8824.field_48540.decode((class_9129) buf));
    }

    public void handle(Supplier<NetworkManager.PacketContext> context) {
        context.get().queue(() -> ClientNotificationHud.addNotification(message));
    }
}
