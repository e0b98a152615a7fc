/*
 * Carries a deposit or withdrawal amount to the server and applies it to the bank account of the
 * card's owner. The handler acts only while the sender has an AtmMenu open and the card at index 0
 * is the very stack that PacketCheckPin stored in loggedInCard. A success sends a PacketSyncBank
 * and a notification; a failure sends only a notification.
 */
package org.gartalia.monier.network;

import dev.architectury.networking.NetworkManager;

import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.class_1799;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

import org.gartalia.monier.data.MoneyData;
import org.gartalia.monier.item.CreditCardItem;
import org.gartalia.monier.menu.AtmMenu;

public class PacketBankAction {
    private final long amount;
    private final boolean isDeposit;

    public PacketBankAction(long amount, boolean isDeposit) {
        this.amount = amount;
        this.isDeposit = isDeposit;
    }

    /**
     * The long is written before the boolean because decode reads them back in that order.
     */
    public void encode(class_2540 buf) {
        buf.method_52974(amount); buf.method_52964(isDeposit);
    }

    public static PacketBankAction decode(class_2540 buf) {
        return new PacketBankAction(buf.readLong(), buf.readBoolean());
    }

    public void handle(Supplier<NetworkManager.PacketContext> supplier) {
        var ctx = supplier.get();
        // queue runs the body later on the game thread instead of inside the network handler.
        ctx.queue(() -> {
            class_3222 p = (class_3222) ctx.getPlayer();
            var menu = p.field_7512;

            if (menu instanceof AtmMenu am) {
                // loggedInCard is compared by identity below, so another stack with equal contents
                // does not count as logged in.
                class_1799 st = am.method_7611(0).method_7677();

                // MONIER: UUID erişim güvenliği
                if (st.method_7909() instanceof CreditCardItem && st == am.loggedInCard) {
                    UUID ownerUuid = CreditCardItem.getOwnerUUID(st);
                    // A card without an owner value ends the task with no reply.
                    if (ownerUuid == null) return;

                    boolean success;
                    if (isDeposit) {
                        // "p" çağırıcı oyuncu olarak geçiyoruz
                        success = MoneyData.depositToAccount(ownerUuid, p, amount);
                    } else {
                        // "p" çağırıcı oyuncu olarak geçiyoruz
                        success = MoneyData.withdrawFromAccount(ownerUuid, p, amount);
                    }

                    // Any false result from either call, whatever its cause, is reported with the
                    // insufficient-funds key.
                    if (success) {
                        // Başarılıysa banka bakiyesini çek ve yolla
                        long newBalance = MoneyData.getBank(ownerUuid, p.method_51469());
                        // The balance is read back after the change rather than worked out from
                        // amount. Notifications show amount / 100 by integer division, so 250050
                        // shows as 2500.
                        ModNetwork.CHANNEL.sendToPlayer(p, new PacketSyncBank(newBalance));

                        // Bildirim
                        if (isDeposit) ModNetwork.CHANNEL.sendToPlayer(p, new PacketNotification(class_2561.method_43469("monier.notification.deposit_success", amount / 100L).method_27694(s -> s.method_36139(0x55FF55))));
                        else ModNetwork.CHANNEL.sendToPlayer(p, new PacketNotification(class_2561.method_43469("monier.notification.withdraw_success", amount / 100L).method_27694(s -> s.method_36139(0xFFFF55))));
                    } else {
                        ModNetwork.CHANNEL.sendToPlayer(p, new PacketNotification(class_2561.method_43471("monier.notification.insufficient_funds").method_27694(s -> s.method_36139(0xFF5555))));
                    }
                }
            }
        });
    }
}
