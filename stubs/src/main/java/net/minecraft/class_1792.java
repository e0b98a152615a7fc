// Stand-in for Minecraft 1.21.1's Item (class_1792) with Settings and TooltipContext, for building and running Monier without Minecraft; not the real class.
// Default components (max stack size, max damage, food) follow vanilla and come from the item's id.
package net.minecraft;

import dev.architectury.registry.registries.RegistrySupplier;
import java.util.*;

public class class_1792 implements class_1935 {
    public static final Map<class_2248, class_1792> BLOCK_ITEMS = new HashMap<>();
    private static final Map<String, Integer> DURABILITY = new HashMap<>(), FOOD = new HashMap<>();
    static {
        String[] tiers = {"wooden", "stone", "iron", "golden", "diamond", "netherite", "leather", "chainmail", "turtle"};
        int[] tool = {59, 131, 250, 32, 1561, 2031}, armor = {0, 0, 15, 7, 33, 37, 5, 15, 25}, slot = {11, 16, 15, 13};
        for (int t = 0; t < tiers.length; t++) {
            for (String k : "sword shovel pickaxe axe hoe".split(" ")) if (t < 6) DURABILITY.put(tiers[t] + "_" + k, tool[t]);
            String[] pieces = "helmet chestplate leggings boots".split(" ");
            for (int p = 0; p < 4; p++) if (armor[t] > 0) DURABILITY.put(tiers[t] + "_" + pieces[p], armor[t] * slot[p]);
        }
        for (String s : ("bow 384 crossbow 465 shield 336 trident 250 elytra 432 flint_and_steel 64 shears 238 fishing_rod 64 carrot_on_a_stick 25 "
                + "warped_fungus_on_a_stick 100 mace 500 brush 64 wolf_armor 64").split(" (?=[a-z])")) DURABILITY.put(s.split(" ")[0], Integer.valueOf(s.split(" ")[1]));
        for (String s : "apple 4 carrot 3 golden_carrot 6 golden_apple 4 enchanted_golden_apple 4 rotten_flesh 4".split(" (?=[a-z])"))
            FOOD.put(s.split(" ")[0], Integer.valueOf(s.split(" ")[1]));
    }

    final RegistrySupplier<class_1761> tab;
    private class_9323 components;

    /**
     * Only the creative tab is taken from the settings, while vanilla Item also takes its
     * components, stack size and durability from them when it is constructed.
     */
    public class_1792(class_1793 settings) { tab = settings.tab; }

    public class_1792 method_8389() { return this; }
    public class_2960 registryId() { return class_7923.field_41178.method_10221(this); }
    public String method_7876() { return (this instanceof class_1747 ? "block." : "item.") + registryId().method_12836() + "." + registryId().method_12832().replace('/', '.'); }
    public void method_7851(class_1799 stack, class_9635 context, List<class_2561> tooltip, class_1836 type) {}
    public String toString() { return String.valueOf(registryId()); }

    /**
     * Built on first call from the registry id and cached after that, whereas vanilla fixes an
     * item's components when the item is constructed.
     */
    public class_9323 method_57347() {
        if (components != null) return components;
        String p = registryId().method_12832();
        Map<class_9331<?>, Object> m = new HashMap<>();
        Integer damage = DURABILITY.get(p);
        if (damage != null) { m.put(class_9334.MAX_DAMAGE, damage); m.put(class_9334.DAMAGE, 0); }
        if (FOOD.containsKey(p)) m.put(class_9334.field_50075, FOOD.get(p));
        m.put(class_9334.MAX_STACK_SIZE, damage != null || p.matches("(.*_)?(potion|minecart|horse_armor|boat|bucket|stew|soup)|music_disc_.*|enchanted_book|saddle|totem_of_undying|debug_stick|spyglass|cake|bundle|goat_horn") && !p.equals("bucket") ? 1
            : p.matches(".*_sign|.*_banner|ender_pearl|snowball|egg|bucket|honey_bottle|armor_stand|written_book") ? 16 : 64);
        return components = new class_9323(m);
    }

    public static class class_1793 {
        RegistrySupplier<class_1761> tab;

        public class_1793 arch$tab(RegistrySupplier<class_1761> tab) { this.tab = tab; return this; }
    }

    public interface class_9635 {
        class_9635 field_51353 = new class_9635() {};
    }
}
