// Stand-in for Minecraft 1.21.1's DynamicRegistryManager (class_5455) and its Immutable form (class_6890), for building and running Monier without Minecraft; not the real class.
// builtin() holds vanilla 1.21.1's potions, enchantments (with max levels) and a plains village houses template pool.
package net.minecraft;

import com.mojang.datafixers.util.Pair;
import java.util.*;

public interface class_5455 extends class_7225.class_7874 {
    interface class_6890 extends class_5455 {}

    /**
     * Only three registries exist here (potions, enchantments and template pools), so asking for
     * any other registry throws. Minecraft's registry manager holds many more.
     */
    static class_6890 builtin() {
        class_2378<class_1842> potions = new class_2378<>(class_7924.field_41215);
        // "+L": also long_<name>, "+S": also strong_<name>
        for (String p : ("water mundane thick awkward night_vision+L invisibility+L leaping+LS fire_resistance+L swiftness+LS slowness+LS turtle_master+LS "
                + "water_breathing+L healing+S harming+S poison+LS regeneration+LS strength+LS weakness+L luck slow_falling+L wind_charged weaving oozing infested").split(" ")) {
            String name = p.split("\\+")[0];
            potions.register(class_2960.method_60655("minecraft", name), new class_1842());
            if (p.contains("L")) potions.register(class_2960.method_60655("minecraft", "long_" + name), new class_1842());
            if (p.contains("S")) potions.register(class_2960.method_60655("minecraft", "strong_" + name), new class_1842());
        }
        class_2378<class_1887> enchantments = new class_2378<>(class_7924.field_41265);
        String[] e = ("protection 4 fire_protection 4 feather_falling 4 blast_protection 4 projectile_protection 4 respiration 3 aqua_affinity 1 thorns 3 "
            + "depth_strider 3 frost_walker 2 binding_curse 1 soul_speed 3 swift_sneak 3 sharpness 5 smite 5 bane_of_arthropods 5 knockback 2 fire_aspect 2 "
            + "looting 3 sweeping_edge 3 efficiency 5 silk_touch 1 unbreaking 3 fortune 3 power 5 punch 2 flame 1 infinity 1 luck_of_the_sea 3 lure 3 "
            + "loyalty 3 impaling 5 riptide 3 channeling 1 multishot 1 quick_charge 3 piercing 4 density 5 breach 4 wind_burst 3 mending 1 vanishing_curse 1").split(" ");
        for (int i = 0; i < e.length; i += 2) enchantments.register(class_2960.method_60655("minecraft", e[i]), new class_1887(Integer.parseInt(e[i + 1])));
        class_2378<class_3785> pools = new class_2378<>(class_7924.field_41249);
        List<Pair<class_3784, Integer>> houses = new ArrayList<>();
        for (String h : "small_house_1 2 small_house_2 2 small_house_3 2 small_house_4 2 small_house_5 2 medium_house_1 2 library_1 5 large_farm_1 4".split(" (?=[a-z])"))
            houses.add(Pair.of(class_3784.method_30434("minecraft:village/plains/houses/plains_" + h.split(" ")[0]).apply(class_3785.class_3786.field_16687),
                Integer.parseInt(h.split(" ")[1])));
        pools.register(class_2960.method_60655("minecraft", "village/plains/houses"), new class_3785(houses));
        Map<class_5321<?>, class_2378<?>> all = Map.of(potions.key, potions, enchantments.key, enchantments, pools.key, pools);
        return new class_6890() {
            @SuppressWarnings("unchecked")
            public <E> class_2378<E> method_30530(class_5321<? extends class_2378<? extends E>> key) {
                class_2378<?> r = all.get(key);
                if (r == null) throw new IllegalStateException("Missing registry: " + key);
                return (class_2378<E>) r;
            }
        };
    }
}
