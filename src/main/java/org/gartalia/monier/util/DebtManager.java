/*
 * Enforces debt on each server player every tick. When cash plus bank falls below zero, a
 * per-player tick counter runs and shows a countdown in the action bar each second. After 400
 * ticks it seizes one random sellable item from the main inventory and pays 80% of its market
 * price into cash, or, if nothing can be sold, takes 5% of the debt as interest. The counter is
 * dropped as soon as net worth is back to zero or more. init() must be called once to attach the
 * tick handler.
 */
package org.gartalia.monier.util;

import dev.architectury.event.events.common.TickEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_124;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

import org.gartalia.monier.data.MarketRegistry;
import org.gartalia.monier.data.MoneyData;
import org.gartalia.monier.network.ModNetwork;
import org.gartalia.monier.network.PacketNotification;

public class DebtManager {
    /**
     * Ticks each indebted player has spent in the current cycle, keyed by UUID; it holds only
     * players whose last check showed negative net worth.
     */
    private static final Map<UUID, Integer> timers = new HashMap<>();
    private static final int INTERVAL = 400; // 20 saniye

    public static void init() {
        TickEvent.PLAYER_POST.register(DebtManager::onPlayerTick);
    }

    private static void onPlayerTick(class_1657 player) {
        // Skips any tick where the level's field_9236 flag is set, and any player that is not a
        // class_3222.
        if (player.method_37908().field_9236) return;
        if (!(player instanceof class_3222 serverPlayer)) return;

        long cash = MoneyData.getCash(serverPlayer);
        long bank = MoneyData.getBank(serverPlayer);
        long netWorth = cash + bank;

        // Zero counts as solvent, so a net worth of exactly 0 also clears the countdown.
        if (netWorth >= 0) {
            timers.remove(serverPlayer.method_5667());
            return;
        }

        UUID id = serverPlayer.method_5667();
        // A player with no entry starts at 1 on their first indebted tick.
        int ticks = timers.getOrDefault(id, 0) + 1;

        // The countdown is sent once every 20 ticks: at tick 20 it shows 19, at tick 380 it shows
        // 1 and at tick 400 it shows 0.
        if (ticks % 20 == 0) {
            int seconds = 20 - (ticks / 20);
            serverPlayer.method_7353(class_2561.method_43469("monier.debt.actionbar", seconds)
                    .method_27692(class_124.field_1065), true);
        }

        // At the limit the penalty uses the debt's absolute value, so cash -5000 and bank 1000
        // give a debt of 4000 cents. The counter then restarts at 0, so a player still in debt is
        // penalised again every 400 ticks.
        if (ticks >= INTERVAL) {
            executeRepo(serverPlayer, Math.abs(netWorth));
            timers.put(id, 0);
        } else {
            timers.put(id, ticks);
        }
    }

    private static void executeRepo(class_3222 player, long debtAmount) {
        // Only main-inventory slots whose non-empty stack has a sell price above zero are
        // collected, so unsellable items are never taken.
        List<Integer> sellableSlots = new ArrayList<>();
        for (int i = 0; i < player.method_31548().field_7547.size(); i++) {
            class_1799 stack = player.method_31548().field_7547.get(i);
            if (!stack.method_7960() && MarketRegistry.getSellPrice(stack) > 0) {
                sellableSlots.add(i);
            }
        }

        if (!sellableSlots.isEmpty()) {
            // The slot is picked uniformly from the sellable list using the player's own random
            // source.
            int randomSlot = sellableSlots.get(player.method_59922().method_43048(sellableSlots.size()));
            class_1799 itemToSell = player.method_31548().field_7547.get(randomSlot);
            // The display name is read before method_7971(1) is called on the stack, and only the
            // returned stack is priced.
            class_2561 itemName = itemToSell.method_7964();
            class_1799 soldItem = itemToSell.method_7971(1);
            long marketPrice = MarketRegistry.getSellPrice(soldItem);
            // The sale pays 80% of the market price, truncated: 1250 cents pays 1000. The messages
            // divide by 100, so they show 12 and 10 with the cents dropped.
            long soldPrice = (long) (marketPrice * 0.8);

            MoneyData.addCash(player, soldPrice);
            sendNotif(player, class_2561.method_43471("monier.debt.repo.header").method_27695(class_124.field_1079, class_124.field_1067));
            sendNotif(player, class_2561.method_43469("monier.debt.repo.item", itemName).method_27692(class_124.field_1061));
            sendNotif(player, class_2561.method_43469("monier.debt.repo.details", marketPrice / 100, soldPrice / 100).method_27692(class_124.field_1080));
        } else {
            // Interest is 5% of the debt, truncated: a debt of 4000 cents costs 200, shown as 2. A
            // debt under 20 cents costs nothing.
            long interest = (long) (debtAmount * 0.05);
            MoneyData.removeCash(player, interest);
            sendNotif(player, class_2561.method_43471("monier.debt.fail.header").method_27695(class_124.field_1079, class_124.field_1067));
            sendNotif(player, class_2561.method_43471("monier.debt.fail.reason").method_27692(class_124.field_1061));
            sendNotif(player, class_2561.method_43469("monier.debt.fail.penalty", interest / 100).method_27692(class_124.field_1054));
        }
    }

    /**
     * Every message is sent as a PacketNotification on ModNetwork.CHANNEL to this one player.
     */
    private static void sendNotif(class_3222 player, class_2561 message) {
        ModNetwork.CHANNEL.sendToPlayer(player, new PacketNotification(message));
    }
}
