/*
 * Issues a new credit card to the sending player with the PIN they chose. MonierSavedData decides
 * whether the card is free; if not, the cost is taken from cash before anything is created. The
 * new card id is registered in saved data and written into the card with owner, name and PIN, and
 * the stack then goes to the player.
 */
package org.gartalia.monier.network;

import dev.architectury.networking.NetworkManager;

import java.util.function.Supplier;

import net.minecraft.class_1799;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

import org.gartalia.monier.data.MoneyData;
import org.gartalia.monier.data.MonierSavedData;
import org.gartalia.monier.item.CreditCardItem;
import org.gartalia.monier.registry.ModItems;

public class PacketBuyCard {
    private final String initialPin;
    public PacketBuyCard(String initialPin) { this.initialPin = initialPin; }
    public void encode(class_2540 buf) { buf.method_10814(initialPin); }
    public static PacketBuyCard decode(class_2540 buf) { return new PacketBuyCard(buf.method_19772()); }

    public void handle(Supplier<NetworkManager.PacketContext> supplier) {
        var ctx = supplier.get();
        ctx.queue(() -> {
            class_3222 player = (class_3222) ctx.getPlayer();
            // Only exactly four digits pass: "0420" is accepted, while "420" or "12a4" end the
            // task with no message.
            if (!initialPin.matches("\\d{4}")) return;
            MonierSavedData data = MonierSavedData.getServerState(player.method_51469());

            // --- KART ÜCRETİ KONTROLÜ ---
            boolean isFree = data.canGetFreeCard(player.method_5667());
            long cost = isFree ? 0L : 500000L; // 5000₺

            // Charging comes first, so a failed removeCash leaves saved data and inventory as they
            // were.
            if (!isFree) {
                if (!MoneyData.removeCash(player, cost)) {
                    ModNetwork.CHANNEL.sendToPlayer(player, new PacketNotification(class_2561.method_43471("monier.notification.card_cost_error").method_27694(s -> s.method_36139(0xFF5555))));
                    return;
                }
            }
            // ----------------------------

            class_1799 card = new class_1799(ModItems.CREDIT_CARD.get());
            // The id is the server clock in milliseconds at purchase, the same value registered
            // below and stored in the card.
            long newCardId = System.currentTimeMillis();

            // --- KART HAFIZAYA KAYIT ---
            data.registerNewCard(player.method_5667(), newCardId);

            // Ücretsiz kart kullanıldıysa, işaretle ki bir daha verilmesin
            if (isFree) {
                // Only the free path sets this mark; a paid purchase leaves it unchanged.
                data.markFreeCardReceived(player.method_5667());
            }
            // ---------------------------------------------

            CreditCardItem.setupCard(card, player.method_5667(), player.method_5477().getString(), initialPin, newCardId);

            // When method_7394 returns false, the card is passed to method_7328 instead.
            if (!player.method_31548().method_7394(card)) player.method_7328(card, false);

            // Mesaj: Free ise farklı, değilse farklı
            class_2561 msg = isFree
                    ? class_2561.method_43469("monier.notification.free_card", initialPin)
                    : class_2561.method_43471("monier.notification.card_purchased");

            ModNetwork.CHANNEL.sendToPlayer(player, new PacketNotification(msg.method_27661().method_27694(s -> s.method_36139(0x55FF55))));
        });
    }
}
