/*
 * Holds the whole economy state that is saved with the world: wallet and bank balances per UUID,
 * the UUIDs that already got a free card, and at most two active card ids per UUID. getServerState
 * always fetches one instance from the overworld's storage under a fixed key, so every dimension
 * shares the same data. method_75 writes each collection as a list of compound entries, and load
 * reads the same keys back into a new instance. Each mutator calls method_80 after changing a
 * collection.
 */
package org.gartalia.monier.data;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_18;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_3218;
import net.minecraft.class_7225;

public class MonierSavedData extends class_18 {

    /**
     * A UUID with no entry counts as a balance of 0 for both this map and bankMap.
     */
    private final Map<UUID, Long> walletMap = new HashMap<>();
    private final Map<UUID, Long> bankMap = new HashMap<>();
    /**
     * A UUID is only ever added here, never removed, so each player can claim the free card once.
     */
    private final Set<UUID> freeCardReceived = new HashSet<>();

    // SINIR: Oyuncu başına maksimum 2 aktif kart ID'si tutulur.
    private final Map<UUID, LinkedList<Long>> activeCardIds = new HashMap<>();

    /**
     * Writes four lists named wallets, banks, freeCards and activeCardIds; each entry holds a uuid
     * plus an amount or an ids long array. The provider argument is not used.
     */
    @Override
    public class_2487 method_75(class_2487 tag, class_7225.class_7874 provider) {
        class_2499 walletList = new class_2499();
        walletMap.forEach((uuid, amount) -> {
            class_2487 entry = new class_2487();
            entry.method_25927("uuid", uuid);
            entry.method_10544("amount", amount);
            walletList.add(entry);
        });
        tag.method_10566("wallets", walletList);

        class_2499 bankList = new class_2499();
        bankMap.forEach((uuid, amount) -> {
            class_2487 entry = new class_2487();
            entry.method_25927("uuid", uuid);
            entry.method_10544("amount", amount);
            bankList.add(entry);
        });
        tag.method_10566("banks", bankList);

        class_2499 freeList = new class_2499();
        for (UUID uuid : freeCardReceived) {
            class_2487 entry = new class_2487();
            entry.method_25927("uuid", uuid);
            freeList.add(entry);
        }
        tag.method_10566("freeCards", freeList);

        class_2499 activeCardsTag = new class_2499();
        activeCardIds.forEach((uuid, list) -> {
            class_2487 entry = new class_2487();
            entry.method_25927("uuid", uuid);
            // The array keeps LinkedList order, oldest first, so after reloading, registerNewCard
            // still drops the oldest id.
            long[] ids = list.stream().mapToLong(l -> l).toArray();
            entry.method_10564("ids", ids);
            activeCardsTag.add(entry);
        });
        tag.method_10566("activeCardIds", activeCardsTag);

        return tag;
    }

    /**
     * If a UUID appears twice in a list, the later entry overwrites the earlier map value;
     * duplicates in freeCards collapse in the set.
     */
    public static MonierSavedData load(class_2487 tag, class_7225.class_7874 provider) {
        MonierSavedData data = new MonierSavedData();
        class_2499 walletList = tag.method_10554("wallets", 10);
        for (int i = 0; i < walletList.size(); i++) {
            class_2487 entry = walletList.method_10602(i);
            data.walletMap.put(entry.method_25926("uuid"), entry.method_10537("amount"));
        }

        class_2499 bankList = tag.method_10554("banks", 10);
        for (int i = 0; i < bankList.size(); i++) {
            class_2487 entry = bankList.method_10602(i);
            data.bankMap.put(entry.method_25926("uuid"), entry.method_10537("amount"));
        }

        class_2499 freeList = tag.method_10554("freeCards", 10);
        for (int i = 0; i < freeList.size(); i++) {
            data.freeCardReceived.add(freeList.method_10602(i).method_25926("uuid"));
        }

        class_2499 activeCardsTag = tag.method_10554("activeCardIds", 10);
        for (int i = 0; i < activeCardsTag.size(); i++) {
            class_2487 entry = activeCardsTag.method_10602(i);
            long[] ids = entry.method_10565("ids");
            LinkedList<Long> idList = new LinkedList<>();
            // The two-card limit is not reapplied here; a saved list keeps whatever length it was
            // written with.
            for (long id : ids) idList.add(id);
            data.activeCardIds.put(entry.method_25926("uuid"), idList);
        }

        return data;
    }

    /**
     * Resolves the overworld through method_8503().method_30002() whatever level is passed, then
     * fetches or creates the instance stored as monier_economy_data using the no-argument
     * constructor or load.
     */
    public static MonierSavedData getServerState(class_3218 level) {
        class_3218 overworld = level.method_8503().method_30002();
        return overworld.method_17983().method_17924(
                new class_18.class_8645<>(MonierSavedData::new, MonierSavedData::load, null), "monier_economy_data");
    }

    public long getWallet(UUID uuid) { return walletMap.getOrDefault(uuid, 0L); }
    public void setWallet(UUID uuid, long amount) { walletMap.put(uuid, amount); method_80(); }

    public long getBank(UUID uuid) { return bankMap.getOrDefault(uuid, 0L); }
    public void setBank(UUID uuid, long amount) { bankMap.put(uuid, amount); method_80(); }

    public boolean canGetFreeCard(UUID uuid) { return !freeCardReceived.contains(uuid); }
    public void markFreeCardReceived(UUID uuid) { freeCardReceived.add(uuid); method_80(); }

    /**
     * Appends and then trims from the front, e.g. [A,B] plus C becomes [A,B,C], then [B,C].
     * Registering an id already present gives it two slots: [A,B] plus B becomes [B,B].
     */
    public void registerNewCard(UUID uuid, long cardId) {
        LinkedList<Long> ids = activeCardIds.computeIfAbsent(uuid, k -> new LinkedList<>());
        ids.add(cardId);

        // Listede 2'den fazla eleman olursa baştan (eski olandan) sil
        while (ids.size() > 2) {
            ids.removeFirst();
        }
        method_80();
    }

    /**
     * Returns false for a UUID with no list; otherwise compares the id by value against the boxed
     * Longs.
     */
    public boolean isCardActive(UUID uuid, long cardId) {
        if (!activeCardIds.containsKey(uuid)) return false;
        return activeCardIds.get(uuid).contains(cardId);
    }
}
