/*
 * Checks a PIN typed at an ATM against the card at index 0 of the sender's AtmMenu and logs that
 * card in. A card whose id MonierSavedData no longer lists as active for its owner is refused
 * before the PIN is compared. After a correct PIN the stack itself is kept in loggedInCard, which
 * PacketBankAction and PacketChangePin compare by identity, and the bank balance is sent back.
 */
package org.gartalia.monier.network;

import dev.architectury.networking.NetworkManager;

import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

import org.gartalia.monier.data.MoneyData;
import org.gartalia.monier.data.MonierSavedData;
import org.gartalia.monier.item.CreditCardItem;
import org.gartalia.monier.menu.AtmMenu;

public class PacketCheckPin {
    private final String pin;
    public PacketCheckPin(String pin) { this.pin = pin; }
    public void encode(class_2540 buf) { buf.method_10814(pin); }
    public static PacketCheckPin decode(class_2540 buf) { return new PacketCheckPin(buf.method_19772()); }

    public void handle(Supplier<NetworkManager.PacketContext> supplier) {
        var ctx = supplier.get();
        ctx.queue(() -> {
            class_3222 p = (class_3222) ctx.getPlayer();
            var menu = p.field_7512;
            if (menu instanceof AtmMenu am) {
                class_1799 st = am.method_7611(0).method_7677();
                if (st.method_7909() instanceof CreditCardItem) {
                    // Kart sahibinin UUID'si ve kart kimliği
                    UUID ownerUuid = CreditCardItem.getOwnerUUID(st);
                    long cardId = CreditCardItem.getCardId(st);
                    // The active check needs an owner: a card without one skips it and then always
                    // gets the wrong-PIN reply, because login below also requires an owner.
                    MonierSavedData data = MonierSavedData.getServerState(p.method_51469());

                    // --- HAYALET KART TEMIZLEME ---
                    if (ownerUuid != null && !data.isCardActive(ownerUuid, cardId)) {
                        ModNetwork.CHANNEL.sendToPlayer(p, new PacketNotification(class_2561.method_43471("monier.notification.card_inactive").method_27694(s -> s.method_36139(0xFF5555))));

                        // NBT OKUMA (DataComponents)
                        class_9279 cd = st.method_57825(class_9334.field_49628, class_9279.field_49302);
                        class_2487 tag = cd.method_57461();
                        // Besides refusing login, the stack's own tag gets IsActive set to false.
                        tag.method_10556("IsActive", false);

                        // NBT YAZMA
                        st.method_57379(class_9334.field_49628, class_9279.method_57456(tag));


                        // KRİTİK KISIM: Eşyayı slota yeniden koy,
                        // böylece değişen veri istemciye de yansır.
                        am.method_7611(0).method_7673(st);
                        // Returning here skips the PIN check, so an inactive card never reaches
                        // loggedInCard through this handler.
                        return;
                    }

                    // --- NORMAL KONTROL ---
                    boolean isCorrect = CreditCardItem.checkPin(st, pin);

                    if(isCorrect && ownerUuid != null) {
                        // The stored value is this exact object; any later stack in the slot, even
                        // with equal contents, needs a new PIN check.
                        am.loggedInCard = st;
                        ModNetwork.CHANNEL.sendToPlayer(p, new PacketNotification(class_2561.method_43471("monier.notification.login_success").method_27694(s -> s.method_36139(0x55FF55))));
                        long balance = MoneyData.getBank(ownerUuid, p.method_51469());
                        ModNetwork.CHANNEL.sendToPlayer(p, new PacketSyncBank(balance));
                    } else {
                        // A wrong PIN and a missing owner share this reply.
                        ModNetwork.CHANNEL.sendToPlayer(p, new PacketNotification(class_2561.method_43471("monier.notification.wrong_pin").method_27694(s -> s.method_36139(0xFF5555))));
                    }
                }
            }
        });
    }
}
