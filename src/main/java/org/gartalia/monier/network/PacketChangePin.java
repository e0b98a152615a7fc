/*
 * Replaces the PIN stored on the logged-in card of an open AtmMenu. The change goes through only
 * when the new PIN is four digits and the card at index 0 is the same object PacketCheckPin put in
 * loggedInCard; otherwise nothing happens and no message is sent.
 */
package org.gartalia.monier.network;

import dev.architectury.networking.NetworkManager;

import java.util.function.Supplier;

import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

import org.gartalia.monier.item.CreditCardItem;
import org.gartalia.monier.menu.AtmMenu;

public class PacketChangePin {
    private final String newPin;

    public PacketChangePin(String newPin) {
        this.newPin = newPin;
    }

    public void encode(class_2540 buf) {
        buf.method_10814(newPin);
    }

    public static PacketChangePin decode(class_2540 buf) {
        return new PacketChangePin(buf.method_19772());
    }

    public void handle(Supplier<NetworkManager.PacketContext> supplier) {
        var ctx = supplier.get();
        ctx.queue(() -> {
            class_3222 p = (class_3222) ctx.getPlayer();
            var menu = p.field_7512;

            if (menu instanceof AtmMenu am) {
                class_1799 st = am.method_7611(0).method_7677();
                if (st.method_7909() instanceof CreditCardItem && st == am.loggedInCard && newPin.matches("\\d{4}")) {

                    // --- DataComponents üzerinden özel veri ---
                    class_9279 cd = st.method_57825(class_9334.field_49628, class_9279.field_49302);

                    // Veriyi kopyala -> Değiştir -> Geri Yaz
                    class_2487 tag = cd.method_57461();
                    // Only PinCode is set; every other key already in tag is written back as it
                    // was.
                    tag.method_10582("PinCode", newPin); // PIN Kodu güncelle

                    // The new component is set on the same stack object, so the identity check
                    // against loggedInCard still passes after the change.
                    st.method_57379(class_9334.field_49628, class_9279.method_57456(tag));
                    // -----------------------------------

                    ModNetwork.CHANNEL.sendToPlayer(p, new PacketNotification(class_2561.method_43469("monier.notification.pin_changed_msg", newPin).method_27694(s -> s.method_36139(0x55FF55))));
                }
            }
        });
    }
}
