/*
 * Carries a market buy or sell request from client to server and settles it against the bank
 * balance of the card logged into the player's open ATM menu. encode and decode handle the stack,
 * quantity and direction in the same order, so a change to one needs the same change in the other.
 * On the server, handle queues the work and rejects non-positive quantities and items the market
 * does not accept. It then either charges the bank only for items that actually entered the
 * inventory, or removes items and credits the bank. Each trade attempt with a valid logged-in card
 * ends by sending the resulting bank balance back to the client.
 */
package org.gartalia.monier.network;

import dev.architectury.networking.NetworkManager;

import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.class_1799;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_9129;

import org.gartalia.monier.data.MarketRegistry;
import org.gartalia.monier.data.MoneyData;
import org.gartalia.monier.item.CreditCardItem;
import org.gartalia.monier.menu.AtmMenu;

public class PacketStoreTrade {
    /**
     * The stack the client names; its own count is not used, because quantity alone sets how many
     * are bought or sold.
     */
    private final class_1799 requestedItem;
    private final int quantity;
    private final boolean isBuying;

    public PacketStoreTrade(class_1799 item, int quantity, boolean isBuying) {
        this.requestedItem = item;
        this.quantity = quantity;
        this.isBuying = isBuying;
    }

    public void encode(class_2540 buf) {
        // The stack codec needs a registry-aware buffer, so the buf passed in must really be a
        // class_9129 or the cast throws.
        class_1799.field_48349.encode((class_9129) buf, requestedItem);
        buf.method_53002(quantity);
        buf.method_52964(isBuying);
    }

    public static PacketStoreTrade decode(class_2540 buf) {
        class_1799 stack = class_1799.field_48349.decode((class_9129) buf);
        int qty = buf.readInt();
        boolean buying = buf.readBoolean();
        return new PacketStoreTrade(stack, qty, buying);
    }

    public void handle(Supplier<NetworkManager.PacketContext> contextSupplier) {
        NetworkManager.PacketContext context = contextSupplier.get();
        context.queue(() -> {
            class_3222 player = (class_3222) context.getPlayer();
            // Zero or negative quantities are dropped silently, before any validation; without
            // this a negative sell quantity would pass the count check below and credit a negative
            // total.
            if (quantity <= 0) return;

            // Validation check: only what the market offers can be bought
            if (requestedItem.method_7960() || !MarketRegistry.isTradeable(requestedItem.method_7909())
                    || isBuying && MarketRegistry.getMarketCatalog(player.method_51469().method_30349()).stream()
                            .noneMatch(s -> class_1799.method_31577(s, requestedItem))) {
                // Empty stacks, items not marked tradeable, and buy requests with no catalog entry
                // of the same item and components all get the same banned-item notice; selling
                // only needs the tradeable check.
                ModNetwork.CHANNEL.sendToPlayer(player, new PacketNotification(
                        class_2561.method_43471("monier.notification.banned_item")
                                .method_27694(s -> s.method_36139(0xFF0000))));
                return;
            }

            // Trades only happen while the player has the ATM menu open; otherwise the packet is
            // ignored with no reply.
            if (player.field_7512 instanceof AtmMenu menu) {
                class_1799 cardStack = menu.method_7611(0).method_7677();
                UUID ownerUUID = CreditCardItem.getOwnerUUID(cardStack);

                // Slot 0 must hold a card with an owner, and it must be the very same stack object
                // recorded as logged in, compared by reference, so a replaced or copied card stack
                // is refused without a notice.
                if (ownerUUID != null && cardStack == menu.loggedInCard) {
                    long sellPrice = MarketRegistry.getSellPrice(requestedItem);
                    long buyPrice = MarketRegistry.getBuyPrice(requestedItem);
                    // The price is per item times quantity, e.g. a buy price of 250 and quantity 4
                    // give 1000; the notices later divide by 100 with integer division, so 1050
                    // displays as 10.
                    long totalPrice = (isBuying ? buyPrice : sellPrice) * quantity;

                    if (isBuying) {
                        long bankBalance = MoneyData.getBank(ownerUUID, player.method_51469());
                        // Funds are checked against the full requested total, even though the
                        // charge below may cover fewer items.
                        if (bankBalance >= totalPrice) {
                            // Ensure exact quantity match
                            class_1799 stackToGive = requestedItem.method_7972();
                            stackToGive.method_7939(quantity);

                            if (player.method_31548().method_7394(stackToGive)) {
                                // What did not fit stays unbought
                                int given = quantity - stackToGive.method_7947();
                                MoneyData.setBank(ownerUUID, bankBalance - buyPrice * given, player.method_51469());
                                ModNetwork.CHANNEL.sendToPlayer(player, new PacketNotification(
                                        class_2561.method_43469("monier.notification.market_buy", given,
                                                requestedItem.method_7964(), buyPrice * given / 100).method_27694(
                                                        s -> s.method_36139(0x55FF55))));
                            } else {
                                // When insertion fails nothing is charged; the balance sync at the
                                // end still runs.
                                ModNetwork.CHANNEL.sendToPlayer(player, new PacketNotification(
                                        class_2561.method_43471("monier.notification.inventory_full").method_27694(
                                                s -> s.method_36139(0xFF5555))));
                            }
                        } else {
                            ModNetwork.CHANNEL.sendToPlayer(player, new PacketNotification(
                                    class_2561.method_43471("monier.notification.insufficient_funds").method_27694(
                                            s -> s.method_36139(0xFF5555))));
                        }
                    } else {
                        // Selling: check the player holds enough, then remove exactly that many
                        int count = 0;
                        // Only the field_7547 list is counted, the same list removeItemExact
                        // drains, so the count and the removal agree.
                        for (class_1799 s : player.method_31548().field_7547) {
                            if (class_1799.method_31577(s, requestedItem))
                                count += s.method_7947();
                        }

                        if (count >= quantity) {
                            // The count on the same list was just checked, so this removes exactly
                            // quantity items before the credit is written.
                            removeItemExact(player, requestedItem, quantity);

                            long currentBank = MoneyData.getBank(ownerUUID, player.method_51469());
                            MoneyData.setBank(ownerUUID, currentBank + totalPrice, player.method_51469());
                            ModNetwork.CHANNEL.sendToPlayer(player, new PacketNotification(
                                    class_2561.method_43469("monier.notification.market_sell", quantity,
                                            requestedItem.method_7964(), totalPrice / 100).method_27694(
                                                    s -> s.method_36139(0x55FF55))));
                        } else {
                            ModNetwork.CHANNEL.sendToPlayer(player, new PacketNotification(
                                    class_2561.method_43471("monier.notification.stock_shortage").method_27694(
                                            s -> s.method_36139(0xFF5555))));
                        }
                    }

                    // Sent after every branch, including failures, so the client's stored balance
                    // is refreshed whenever a card passed the check.
                    ModNetwork.CHANNEL.sendToPlayer(player,
                            new PacketSyncBank(MoneyData.getBank(ownerUUID, player.method_51469())));
                }
            }
        });
    }

    /**
     * Walks the list in slot order, taking from each matching stack until amount is used up; e.g.
     * stacks of 10 and 20 with amount 15 end as 0 and 15. If fewer are present, it removes all it
     * finds.
     */
    private void removeItemExact(class_3222 player, class_1799 target, int amount) {
        int leftToRemove = amount;
        for (int i = 0; i < player.method_31548().field_7547.size(); i++) {
            class_1799 stack = player.method_31548().field_7547.get(i);
            if (class_1799.method_31577(stack, target)) {
                int take = Math.min(stack.method_7947(), leftToRemove);
                stack.method_7934(take);
                leftToRemove -= take;
                if (leftToRemove <= 0)
                    break;
            }
        }
    }
}
