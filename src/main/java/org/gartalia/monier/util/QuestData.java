/*
 * Holds one quest: the item stacks required, a reward amount, the assigned player's UUID and the
 * villager's name. It can be sent over the network with encode/decode and saved with
 * toTag/fromTag, and each pair must read fields in the same order and under the same keys the
 * other writes. Empty stacks are dropped when saving and when loading, so a quest whose stacks are
 * all empty reloads with an empty list and then fails isValid().
 */
package org.gartalia.monier.util;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_5455;
import net.minecraft.class_9129;

public class QuestData {
    /**
     * The list passed in is stored as given, so later changes to the caller's list change the
     * quest too.
     */
    public final List<class_1799> requiredItems;
    public final long rewardAmount;
    public final UUID assignedPlayer;
    public final String villagerName;

    public QuestData(List<class_1799> requiredItems, long rewardAmount, UUID assignedPlayer, String villagerName) {
        this.requiredItems = requiredItems;
        this.rewardAmount = rewardAmount;
        this.assignedPlayer = assignedPlayer;
        // A null name is stored as "", so the name is never null and both serialisers can write it
        // directly.
        this.villagerName = villagerName != null ? villagerName : "";
    }

    /**
     * Görevin geçerli olup olmadığını kontrol eder (Hiç eşya yoksa geçersiz sayılır).
     */
    public boolean isValid() {
        return requiredItems != null && !requiredItems.isEmpty();
    }

    /**
     * Writes the reward, the UUID, the name, the item count and then each stack through
     * class_1799.field_49268. decode relies on this exact order.
     */
    public void encode(class_9129 buf) {
        buf.method_52974(rewardAmount);
        buf.method_10797(assignedPlayer);
        buf.method_10814(villagerName);
        
        buf.method_53002(requiredItems.size());
        for (class_1799 stack : requiredItems) {
            class_1799.field_49268.encode(buf, stack);
        }
    }

    /**
     * Reads the count first and then decodes that many stacks. Unlike fromTag, it keeps every
     * stack it reads.
     */
    public static QuestData decode(class_9129 buf) {
        long rewardAmount = buf.readLong();
        UUID assignedPlayer = buf.method_10790();
        String villagerName = buf.method_19772();
        
        int size = buf.readInt();
        List<class_1799> items = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            items.add(class_1799.field_49268.decode(buf));
        }
        
        return new QuestData(items, rewardAmount, assignedPlayer, villagerName);
    }

    /**
     * Stores the values under the keys "Reward", "Player", "VillagerName" and "Items", using
     * access to turn each stack into a tag.
     */
    public class_2487 toTag(class_5455 access) {
        class_2487 tag = new class_2487();
        tag.method_10544("Reward", rewardAmount);
        tag.method_25927("Player", assignedPlayer);
        tag.method_10582("VillagerName", villagerName);
        
        class_2499 itemsList = new class_2499();
        for (class_1799 stack : requiredItems) {
            // Empty stacks are skipped, so the saved list can be shorter than requiredItems.
            if (!stack.method_7960()) {
                itemsList.add(stack.method_57358(access));
            }
        }
        tag.method_10566("Items", itemsList);
        return tag;
    }

    public static QuestData fromTag(class_2487 tag, class_5455 access) {
        long reward = tag.method_10537("Reward");
        // A missing Player or VillagerName entry loads as null or "" instead of failing.
        UUID player = tag.method_25928("Player") ? tag.method_25926("Player") : null;
        String name = tag.method_10545("VillagerName") ? tag.method_10558("VillagerName") : "";
        
        List<class_1799> items = new ArrayList<>();
        if (tag.method_10545("Items")) {
            class_2499 itemsList = tag.method_10554("Items", 10);
            for (int i = 0; i < itemsList.size(); i++) {
                class_1799 stack = class_1799.method_57359(access, itemsList.method_10602(i));
                // Empty stacks are dropped here too, so an entry that loads as empty never joins
                // the required list.
                if (!stack.method_7960()) {
                    items.add(stack);
                }
            }
        }
        
        return new QuestData(items, reward, player, name);
    }
}
