/*
 * Takes a running server's registries and, when the plains village houses template pool exists,
 * adds an element that places the mod's ATM booth structure. The pool keeps its elements in two
 * lists. One is expanded, so weight is shown by repetition, and the other holds (element, weight)
 * pairs. Both lists are edited in place through reflection, so the change applies to the pool
 * object held by that server's registry. A success line is printed only when both edits complete.
 */
package org.gartalia.monier.fabric.world;

import com.mojang.datafixers.util.Pair;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3781;
import net.minecraft.class_3784;
import net.minecraft.class_3785;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;

public class VillageAdditions {

    /**
     * Identifier of the vanilla template pool that receives the ATM booth.
     */
    private static final class_2960 TARGET_POOL = class_2960.method_60654("minecraft:village/plains/houses");

    public static void modifyVillagePools(MinecraftServer minecraftServer) {
        class_2378<class_3785> templatePoolRegistry = minecraftServer.method_30611()
                .method_30530(class_7924.field_41249);

        // If a datapack or another mod has removed this pool, nothing is changed.
        if (templatePoolRegistry.method_10250(TARGET_POOL)) {
            class_3785 pool = templatePoolRegistry.method_10223(TARGET_POOL);

            class_2960 structureId = class_2960.method_60655("monier", "village/atm_booth");

            class_3784 element = class_3781.method_30434(structureId.toString())
                    .apply(class_3785.class_3786.field_16687);

            // Weight 150 is written into both lists by addStructureToPool.
            if (addStructureToPool(pool, element, 150)) {
                System.out.println("MONIER: ATM köye başarıyla enjekte edildi! -> " + structureId);
            }
        }
    }

    // The pool keeps its element lists private, so the entry is added by reflection;
    // the fields are found by type, as their names differ from one runtime's mappings to another's
    @SuppressWarnings("unchecked")
    private static boolean addStructureToPool(class_3785 pool, class_3784 element, int weight) {
        try {
            // The first field of type ObjectArrayList is used as the expanded list, in which each
            // entry is one unit of weight.
            Field elementsField = Arrays.stream(class_3785.class.getDeclaredFields())
                    .filter(f -> f.getType() == ObjectArrayList.class).findFirst().orElseThrow();
            elementsField.setAccessible(true);

            ObjectArrayList<class_3784> elementsList =
                    (ObjectArrayList<class_3784>) elementsField.get(pool);

            // Appends the same element weight times. With 150 it fills 150 of the list's slots, so
            // it is picked in proportion to that count.
            for (int i = 0; i < weight; i++) {
                elementsList.add(element);
            }

            // The first field declared as List is used as the (element, weight) pair list and is
            // updated to match the expanded list.
            Field weightField = Arrays.stream(class_3785.class.getDeclaredFields())
                    .filter(f -> f.getType() == List.class).findFirst().orElseThrow();
            weightField.setAccessible(true);
            List<Pair<class_3784, Integer>> rawTemplates =
                    (List<Pair<class_3784, Integer>>) weightField.get(pool);

            rawTemplates.add(Pair.of(element, weight));
            return true;

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
