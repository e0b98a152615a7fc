/*
 * Keeps each player's cash and bank balances in the shared MonierSavedData on the server, and
 * returns the static clientCash and clientBank fields instead whenever the player's level has
 * field_9236 set. Every server-side write goes through setCash or setBank. Each stores the value,
 * then sends it to the player if they are online and runs checkDebtStatus. Transfers such as
 * deposit, withdrawals and card top-ups are built from get-then-set pairs. None of them checks
 * that the source balance covers the amount, so balances can fall below zero. Messages show
 * amounts divided by 100.
 */
package org.gartalia.monier.data;

import java.util.UUID;

import net.minecraft.class_124;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.gartalia.monier.item.CreditCardItem;
import org.gartalia.monier.network.ModNetwork;
import org.gartalia.monier.network.PacketSyncBank;
import org.gartalia.monier.network.PacketSyncCash;

public class MoneyData {

    /**
     * Static, so the client process holds one value for whichever player it represents, not one
     * per player; getCash returns it instead of reading saved data.
     */
    public static long clientCash = 0;
    public static long clientBank = 0;

    /**
     * Server side casts method_37908() to class_3218 and reads the wallet by the player's
     * method_5667() UUID; a UUID with no entry reads as 0.
     */
    public static long getCash(class_1657 player) {
        if (player.method_37908().field_9236) {
            return clientCash;
        }
        return MonierSavedData.getServerState((class_3218) player.method_37908()).getWallet(player.method_5667());
    }

    /**
     * Calls made where field_9236 is set are silently ignored, so client code cannot change
     * balances through this method.
     */
    public static void setCash(class_1657 player, long amount) {
        if (!player.method_37908().field_9236) {
            MonierSavedData data = MonierSavedData.getServerState((class_3218) player.method_37908());
            data.setWallet(player.method_5667(), amount);

            // The saved value is written for any player object, but the sync packet and debt
            // warning need a class_3222.
            if (player instanceof class_3222 serverPlayer) {
                ModNetwork.CHANNEL.sendToPlayer(serverPlayer, new PacketSyncCash(amount));
                checkDebtStatus(serverPlayer);
            }
        }
    }

    public static void addCash(class_1657 player, long amount) {
        // Read-then-write: a negative amount subtracts, and the sum follows Java long arithmetic,
        // so it wraps on overflow.
        setCash(player, getCash(player) + amount);
    }

    /**
     * Always returns true and never checks the current cash, e.g. cash 500 minus 800 stores -300.
     */
    public static boolean removeCash(class_1657 player, long amount) {
        setCash(player, getCash(player) - amount);
        return true;
    }

    public static long getBank(class_1657 player) {
        if (player.method_37908().field_9236) {
            return clientBank;
        }
        return MonierSavedData.getServerState((class_3218) player.method_37908()).getBank(player.method_5667());
    }

    /**
     * Reads by UUID alone, so it also works for an account whose owner is offline.
     */
    public static long getBank(UUID uuid, class_3218 level) {
        return MonierSavedData.getServerState(level).getBank(uuid);
    }

    /**
     * The value is stored first; if method_14602 finds no player for the UUID, the owner is
     * offline and only the stored balance changes.
     */
    public static void setBank(UUID uuid, long amount, class_3218 level) {
        MonierSavedData data = MonierSavedData.getServerState(level);
        data.setBank(uuid, amount);

        // Hedef oyuncu online ise veriyi ateşle
        class_3222 target = level.method_8503().method_3760().method_14602(uuid);
        if (target != null) {
            ModNetwork.CHANNEL.sendToPlayer(target, new PacketSyncBank(amount));
            checkDebtStatus(target);
        }
    }

    public static void setBank(class_1657 player, long amount) {
        if (!player.method_37908().field_9236) {
            setBank(player.method_5667(), amount, (class_3218) player.method_37908());
        }
    }

    /**
     * Zero or negative amounts are refused; otherwise cash drops and bank rises by the same
     * amount, e.g. cash 300 and deposit 500 give cash -200 and bank +500, with two packets and two
     * debt checks.
     */
    public static boolean deposit(class_1657 player, long amount) {
        if (amount <= 0) return false;
        removeCash(player, amount);
        setBank(player, getBank(player) + amount);
        return true;
    }

    /**
     * The debited account and the credited player may differ: the owner's bank loses the amount
     * and atmUser's cash gains it, even if the bank goes negative.
     */
    public static boolean withdrawFromAccount(UUID accountOwner, class_1657 atmUser, long amount) {
        if (amount <= 0) return false;
        class_3218 level = (class_3218) atmUser.method_37908();
        long balance = getBank(accountOwner, level);
        setBank(accountOwner, balance - amount, level);
        addCash(atmUser, amount);
        return true;
    }

    /**
     * Takes the cash from atmUser before crediting the owner's bank, so the ATM user funds another
     * player's account.
     */
    public static boolean depositToAccount(UUID accountOwner, class_1657 atmUser, long amount) {
        if (amount <= 0) return false;
        removeCash(atmUser, amount);
        long current = getBank(accountOwner, (class_3218) atmUser.method_37908());
        setBank(accountOwner, current + amount, (class_3218) atmUser.method_37908());
        return true;
    }

    /**
     * Same as withdrawFromAccount with the player as both owner and user.
     */
    public static boolean withdraw(class_1657 player, long amount) {
        return withdrawFromAccount(player.method_5667(), player, amount);
    }

    /**
     * Credits a bank account chosen in this order: the main-hand card's owner, else the off-hand
     * card's owner, else the player's own UUID; a card whose getOwnerUUID is null is passed over.
     */
    public static void addMoneyToCard(class_3222 player, long amount) {
        UUID targetAccount = player.method_5667();

        // Önce ana eldeki kart, yoksa yan eldeki kart kullanılır
        boolean hasCard = false;
        class_1799 mainHand = player.method_6047();
        if (mainHand.method_7909() instanceof CreditCardItem) {
            UUID cardOwner = CreditCardItem.getOwnerUUID(mainHand);
            if (cardOwner != null) {
                targetAccount = cardOwner;
                hasCard = true;
            }
        }

        if (!hasCard) {
            class_1799 offHand = player.method_6079();
            if (offHand.method_7909() instanceof CreditCardItem) {
                UUID cardOwner = CreditCardItem.getOwnerUUID(offHand);
                if (cardOwner != null) {
                    targetAccount = cardOwner;
                }
            }
        }

        // Balance is read and written against this level, which getServerState maps to the same
        // shared data as every other level.
        class_3218 level = player.method_51469();
        long currentBalance = getBank(targetAccount, level);
        setBank(targetAccount, currentBalance + amount, level);
    }

    /**
     * Adds wallet and bank, so a negative bank covered by enough cash gives no warning. Integer
     * division truncates toward zero: cash -350 plus bank 100 gives -250, then -2, so 2 is shown;
     * a total of -50 shows 0.
     */
    private static void checkDebtStatus(class_3222 player) {
        long total = getCash(player) + getBank(player);
        if (total < 0) {
            player.method_7353(
                    class_2561.method_43469("monier.message.debt_warning", Math.abs(total / 100))
                            .method_27695(class_124.field_1061, class_124.field_1067),
                    true
            );
        }
    }
}
