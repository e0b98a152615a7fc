/*
 * Asks the server to move an amount from the sender's bank to another player's bank, with the
 * player named by username. handle queues the work and rejects non-positive amounts, transfers to
 * oneself and amounts above the sender's balance, then resolves the name through the server's
 * profile cache. On success it debits the sender, credits the target in saved data, and sends
 * notices and balance syncs to the sender and, if online, to the target.
 */
package org.gartalia.monier.network;

import dev.architectury.networking.NetworkManager;

import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

import org.gartalia.monier.data.MoneyData;
import org.gartalia.monier.data.MonierSavedData;

public class PacketTransferMoney {
    private final String targetName;
    private final long amount;

    public PacketTransferMoney(String targetName, long amount) {
        this.targetName = targetName;
        this.amount = amount;
    }

    public void encode(class_2540 buf) {
        buf.method_10814(targetName);
        buf.method_52974(amount);
    }

    public static PacketTransferMoney decode(class_2540 buf) {
        return new PacketTransferMoney(buf.method_19772(), buf.readLong());
    }

    public void handle(Supplier<NetworkManager.PacketContext> contextSupplier) {
        NetworkManager.PacketContext context = contextSupplier.get();
        context.queue(() -> {
            class_3222 sender = (class_3222) context.getPlayer();
            // Non-positive amounts are dropped with no notice to the sender.
            if (amount <= 0) return;

            // The self check compares names ignoring case and runs before the name lookup.
            if (sender.method_5477().getString().equalsIgnoreCase(targetName)) {
                ModNetwork.CHANNEL.sendToPlayer(sender, new PacketNotification(
                        class_2561.method_43471("monier.notification.self_transfer_error").method_27694(s -> s.method_36139(0xFF5555))));
                return;
            }

            // The balance is read once here and reused for the debit inside the lookup callback.
            long senderBalance = MoneyData.getBank(sender);
            if (senderBalance < amount) {
                ModNetwork.CHANNEL.sendToPlayer(sender, new PacketNotification(
                        class_2561.method_43471("monier.notification.insufficient_funds").method_27694(s -> s.method_36139(0xFF5555))));
                return;
            }

            // Resolve UUID by username using the server's profile cache
            sender.method_5682().method_3793().method_14515(targetName).ifPresentOrElse(profile -> {
                UUID targetUUID = profile.getId();

                // The debit writes the earlier reading minus amount rather than rereading, e.g.
                // 5000 and 1200 leave 3800.
                MoneyData.setBank(sender, senderBalance - amount);

                // Credit the target through saved data, so it works whether or not they are online
                MonierSavedData data = MonierSavedData.getServerState(sender.method_51469());
                long targetCurrent = data.getBank(targetUUID);
                data.setBank(targetUUID, targetCurrent + amount);

                ModNetwork.CHANNEL.sendToPlayer(sender, new PacketNotification(
                        class_2561.method_43469("monier.notification.transfer_sent", (double) amount / 100).method_27694(s -> s.method_36139(0x55FF55))));
                ModNetwork.CHANNEL.sendToPlayer(sender, new PacketSyncBank(MoneyData.getBank(sender)));

                // Notify target if online
                class_3222 targetPlayer = sender.method_5682().method_3760().method_14602(targetUUID);
                // The target is looked up by UUID among online players; if absent, the saved-data
                // credit still stands and they get no message.
                if (targetPlayer != null) {
                    ModNetwork.CHANNEL.sendToPlayer(targetPlayer, new PacketNotification(
                            class_2561.method_43469("monier.notification.transfer_received", sender.method_5477().getString(), (double) amount / 100).method_27694(s -> s.method_36139(0x55FF55))));
                    ModNetwork.CHANNEL.sendToPlayer(targetPlayer, new PacketSyncBank(MoneyData.getBank(targetPlayer))); // Sync target
                }
            }, () -> {
                // If the cache has no profile for the name, nothing is debited and only the sender
                // is told.
                ModNetwork.CHANNEL.sendToPlayer(sender, new PacketNotification(
                        class_2561.method_43469("monier.notification.player_not_found", targetName).method_27694(s -> s.method_36139(0xFF5555))));
            });
        });
    }
}
