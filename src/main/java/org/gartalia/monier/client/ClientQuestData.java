/*
 * Holds the one quest the client is tracking: a target entity id, copies of the required stacks
 * and a display name. update replaces all three, and clear resets them. hasActiveQuest is true
 * only when the list is non-empty and the id is not the -1 sentinel.
 */
package org.gartalia.monier.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_2561;

public class ClientQuestData {

    public static List<class_1799> requiredItems = new ArrayList<>();
    public static int targetVillagerId = -1;
    public static String questOwnerName = class_2561.method_43471("monier.generic.villager").getString();

    public static void update(int villagerId, List<class_1799> items, String name) {
        targetVillagerId = villagerId;
        // Copying means that clear() empties this list without touching the caller's list.
        requiredItems = new ArrayList<>(items);
        // If name is null or empty, fallback to generic "Villager"
        questOwnerName = (name != null && !name.isEmpty()) ? name : class_2561.method_43471("monier.generic.villager").getString();
    }

    public static boolean hasActiveQuest() {
        return !requiredItems.isEmpty() && targetVillagerId != -1;
    }

    public static void clear() {
        requiredItems.clear();
        targetVillagerId = -1;
        questOwnerName = class_2561.method_43471("monier.generic.villager").getString();
    }
}
