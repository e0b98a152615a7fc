/*
 * Builds a static table of prices in cents and uses it to answer catalog, sell, buy and
 * tradeability queries. init fills PRICES from fixed dollar amounts, sums of earlier prices,
 * family helpers and name-substring passes over class_7923.field_41178, and also fills the potion
 * and enchantment tables and BLACKLIST. Each write replaces the last one, so the order of calls in
 * init decides the final prices. getMarketCatalog expands potion-type items and field_8598 into
 * one stack per priced entry. getSellPrice picks a pricing path by item kind, and getBuyPrice
 * marks that price up, so init has to run before ordinary items price above 0.
 */
package org.gartalia.monier.data;

import it.unimi.dsi.fastutil.objects.Object2IntMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.minecraft.class_1772;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1826;
import net.minecraft.class_1842;
import net.minecraft.class_1844;
import net.minecraft.class_1887;
import net.minecraft.class_1889;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_5455;
import net.minecraft.class_6880;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_9304;
import net.minecraft.class_9334;

import org.gartalia.monier.registry.ModBlocks;

/**
 * All state lives in static maps, so one call to init serves every caller. A second call writes
 * the same fixed values again, while random prices from the first call stay because
 * setRandomPrices skips items that already have a price.
 */
public class MarketRegistry {

    // Prices are stored in cents.
    private static final Map<class_1792, Long> PRICES = new HashMap<>();
    /**
     * Items in this set are refused by isTradeable even when PRICES holds a price for them;
     * getSellPrice does not consult this set.
     */
    private static final Set<class_1792> BLACKLIST = new HashSet<>();

    /**
     * Keys come from registerEnchantPrice under class_7924.field_41265. Values are stored as
     * given, not multiplied by 100, and getEnchantedBookPrice multiplies them on read.
     */
    private static final Map<class_5321<class_1887>, Long> TREASURE_ENCHANT_PRICES = new HashMap<>();
    /**
     * Keys are built under class_7924.field_41215 and values are already in cents. Only keys
     * present here are listed by getMarketCatalog or get a table price in getSellPrice.
     */
    private static final Map<class_5321<class_1842>, Long> POTION_PRICES = new HashMap<>();

    /**
     * These costs are in cents (100L is one dollar) and feed the tool, armor and netherite
     * formulas.
     */
    private static final long COST_STICK = 100L;
    private static final long COST_PLANK = 200L;
    private static final long COST_COBBLE = 200L;

    private static final long COST_IRON = 10000L;
    private static final long COST_GOLD = 35000L;
    private static final long COST_DIAMOND = 250000L;
    /**
     * registerNetheriteItem adds COST_NETHERITE_INGOT and COST_TEMPLATE directly in cents, unlike
     * the tool and armor costs, which pass through a whole-dollar truncation step.
     */
    private static final long COST_NETHERITE_INGOT = 2000000L;
    private static final long COST_TEMPLATE = 2000000L;

    /**
     * Takes whole dollars and stores cents, so setPrice(item, 6) stores 600. The put replaces any
     * earlier price for the same item.
     */
    private static void setPrice(class_1792 item, long dollars) {
        PRICES.put(item, dollars * 100L);
    }

    /**
     * Used for derived prices that are already in cents, where a dollar argument could not hold
     * the remainder of an integer division such as goldIngotPrice / 9.
     */
    private static void setPriceCents(class_1792 item, long cents) {
        PRICES.put(item, cents);
    }

    private static void addToBlacklist(class_1792 item) {
        BLACKLIST.add(item);
    }

    /**
     * Builds a key in the "minecraft" namespace under class_7924.field_41215 and stores dollars
     * times 100. An id with no matching registry entry is stored but never listed, because
     * getMarketCatalog walks the registry's own keys.
     */
    private static void registerPotionPrice(String id, long dollars) {
        class_5321<class_1842> key = class_5321.method_29179(
            class_7924.field_41215,
            class_2960.method_60655("minecraft", id)
        );
        POTION_PRICES.put(key, dollars * 100L);
    }

    /**
     * Uses the same key scheme under class_7924.field_41265, but stores the value unscaled;
     * getEnchantedBookPrice does the times-100 later.
     */
    private static void registerEnchantPrice(String id, long price) {
        class_5321<class_1887> key = class_5321.method_29179(
            class_7924.field_41265,
            class_2960.method_60655("minecraft", id)
        );
        TREASURE_ENCHANT_PRICES.put(key, price);
    }

    /**
     * Gives each of the fifteen slots a fixed dollar price; only sign and hangSign are checked for
     * null and skipped. An item passed in several slots keeps the last price written for it.
     */
    private static void registerWoodFamily(class_1792 log, class_1792 wood, class_1792 sLog, class_1792 sWood, class_1792 plank, class_1792 stair, class_1792 slab, class_1792 fence, class_1792 gate, class_1792 door, class_1792 trapdoor, class_1792 plate, class_1792 button, class_1792 sign, class_1792 hangSign) {
        setPrice(log, 6);
        setPrice(wood, 8);
        setPrice(sLog, 6);
        setPrice(sWood, 8);
        setPrice(plank, 2);
        setPrice(stair, 3);
        setPrice(slab, 1);
        setPrice(fence, 2);
        setPrice(gate, 8);
        setPrice(door, 4);
        setPrice(trapdoor, 6);
        setPrice(plate, 4);
        setPrice(button, 2);
        if (sign != null) setPrice(sign, 4);
        if (hangSign != null) setPrice(hangSign, 10);
    }

    /**
     * Derives variant prices from the base dollar price: stairs get ceil(1.5 × price), slabs get
     * half rounded down with a floor of 1, and walls get the base price. Null variants are
     * skipped. For price 5 this gives stair 8, slab 2 and wall 5; for price 2 it gives stair 3 and
     * slab 1.
     */
    private static void registerStoneVariants(class_1792 base, long price, class_1792 stair, class_1792 slab, class_1792 wall) {
        setPrice(base, price);
        if (stair != null) setPrice(stair, (long) Math.ceil(price * 1.5));
        if (slab != null) setPrice(slab, Math.max(1L, price / 2));
        if (wall != null) setPrice(wall, price);
    }

    /**
     * Prices the normal block and its variants at basePrice. When polished is non-null, the
     * polished block and its stair and slab get twice that, and the polished group never gets a
     * wall.
     */
    private static void registerPolishedGroup(class_1792 normal, class_1792 nStair, class_1792 nSlab, class_1792 nWall,
                                              class_1792 polished, class_1792 pStair, class_1792 pSlab,
                                              long basePrice) {
        registerStoneVariants(normal, basePrice, nStair, nSlab, nWall);
        if (polished != null) {
            long pPrice = basePrice * 2;
            registerStoneVariants(polished, pPrice, pStair, pSlab, null);
        }
    }

    /**
     * Charges each tool for material and stick counts through registerTool: shovel 1 and 2,
     * pickaxe and axe 3 and 2, hoe 2 and 2, sword 2 and 1.
     */
    private static void registerToolSet(class_1792 shovel, class_1792 pickaxe, class_1792 axe, class_1792 hoe, class_1792 sword, long materialCost) {
        registerTool(shovel, materialCost, 1, 2);
        registerTool(pickaxe, materialCost, 3, 2);
        registerTool(axe, materialCost, 3, 2);
        registerTool(hoe, materialCost, 2, 2);
        registerTool(sword, materialCost, 2, 1);
    }

    /**
     * Material counts per piece are 4, 7, 8 and 5 in parameter order, each passed to registerArmor
     * without sticks.
     */
    private static void registerArmorSet(class_1792 boots, class_1792 leggings, class_1792 chestplate, class_1792 helmet, long materialCost) {
        registerArmor(boots, materialCost, 4);
        registerArmor(leggings, materialCost, 7);
        registerArmor(chestplate, materialCost, 8);
        registerArmor(helmet, materialCost, 5);
    }

    /**
     * Adds material and stick costs in cents, adds 20 percent, then divides by 100 so setPrice
     * receives whole dollars; the integer division drops any leftover cents. With COST_IRON, 3 and
     * 2: 30000 + 200 = 30200, × 1.2 = 36240, / 100 = 362, stored as 36200.
     */
    private static void registerTool(class_1792 item, long matCost, int matCount, int stickCount) {
        long rawCost = (matCost * matCount) + (COST_STICK * stickCount);
        // The cast applies to the product before the division. With COST_COBBLE, 3 and 2: 800 ×
        // 1.2 = 960, which gives 9 dollars or 900 cents, so 60 cents are lost to truncation.
        setPrice(item, (long)(rawCost * 1.2) / 100);
    }

    /**
     * Works like registerTool without sticks. registerArmor(x, COST_DIAMOND, 8) gives 2,000,000 ×
     * 1.2 = 2,400,000, then 24000 dollars, stored as 2,400,000 cents.
     */
    private static void registerArmor(class_1792 item, long matCost, int matCount) {
        long rawCost = matCost * matCount;
        setPrice(item, (long)(rawCost * 1.2) / 100);
    }

    /**
     * Prices an item as its paired item's cents price plus COST_NETHERITE_INGOT, COST_TEMPLATE and
     * a fixed 1,500,000, written directly in cents with no markup. If the paired item has no price
     * yet, nothing is stored, so the paired sets must be registered first. A paired price of
     * 900,200 gives 2,000,000 + 900,200 + 2,000,000 + 1,500,000 = 6,400,200.
     */
    private static void registerNetheriteItem(class_1792 netheriteItem, class_1792 diamondItem) {
        if (!PRICES.containsKey(diamondItem)) return;
        long diaPrice = PRICES.get(diamondItem);
        long total = COST_NETHERITE_INGOT + diaPrice + COST_TEMPLATE + 1500000L;
        PRICES.put(netheriteItem, total);
    }

    /**
     * Fills only unpriced items whose method_7876 string contains "copper", choosing a dollar
     * price by the first matching substring. "trapdoor" is tested inside the "door" branch because
     * any name containing "trapdoor" also contains "door". Names matching none of the listed parts
     * get blockP, 495 dollars.
     */
    private static void registerCopperFamily() {
        long blockP = 495;
        long doorP = 1000;
        long trapP = 1500;
        long grateP = 495;
        long bulbP = 1600;
        long stairP = 745;
        long slabP = 250;

        for (class_1792 item : class_7923.field_41178) {
            String name = item.method_7876();
            if (name.contains("copper") && !PRICES.containsKey(item)) {
                if (name.contains("door")) {
                    if (name.contains("trapdoor")) {
                        setPrice(item, trapP);
                    } else {
                        setPrice(item, doorP);
                    }
                } else if (name.contains("grate")) {
                    setPrice(item, grateP);
                } else if (name.contains("bulb")) {
                    setPrice(item, bulbP);
                } else if (name.contains("stairs")) {
                    setPrice(item, stairP);
                } else if (name.contains("slab")) {
                    setPrice(item, slabP);
                } else {
                    setPrice(item, blockP);
                }
            }
        }
    }

    /**
     * Overwrites any existing price, and the first matching substring wins. "concrete_powder" is
     * tested before "concrete", and "stained_glass_pane" before "stained_glass", because the
     * longer names contain the shorter ones. Running after the explicit prices in init, it
     * replaces them for matching names.
     */
    private static void registerColoredItems() {
        for (class_1792 item : class_7923.field_41178) {
            String name = item.method_7876();
            if (name.contains("wool")) setPrice(item, 5);
            else if (name.contains("carpet")) setPrice(item, 1);
            else if (name.contains("concrete_powder")) setPrice(item, 5);
            else if (name.contains("concrete")) setPrice(item, 7);
            else if (name.contains("terracotta")) setPrice(item, 3);
            else if (name.contains("bed")) setPrice(item, 20);
            else if (name.contains("candle")) setPrice(item, 5);
            else if (name.contains("banner")) setPrice(item, 25);
            else if (name.contains("shulker_box")) setPrice(item, 500);
            else if (name.contains("stained_glass_pane")) setPrice(item, 1);
            else if (name.contains("stained_glass")) setPrice(item, 3);
        }
    }

    /**
     * Prices only items still without a price, so it runs after the fixed and family passes. Names
     * matching any plant substring get 3 to 10 dollars; otherwise, items whose method_57347 map
     * reports class_9334.field_50075 get 3 to 7. Other items stay unpriced. The values differ
     * between runs because Math.random is not seeded here.
     */
    private static void setRandomPrices() {
        for (class_1792 item : class_7923.field_41178) {
            if (PRICES.containsKey(item)) continue;
            String name = item.method_7876();

            boolean isPlant =
                name.contains("mushroom") || name.contains("fungus") || name.contains("azalea") ||
                    name.contains("bamboo") || name.contains("cactus") || name.contains("dripleaf") ||
                    name.contains("fern") || name.contains("grass") || name.contains("flower") ||
                    name.contains("roots") || name.contains("tulip") || name.contains("orchid") ||
                    name.contains("daisy") || name.contains("poppy") || name.contains("dandelion") ||
                    name.contains("bluet") || name.contains("allium") || name.contains("rose") ||
                    name.contains("lilac") || name.contains("peony") || name.contains("kelp") ||
                    name.contains("vine") || name.contains("sprout");

            if (isPlant) {
                // Math.random() × 8 lies in [0, 8) and truncates to 0..7, so the price is 3..10
                // dollars.
                setPrice(item, 3 + (long)(Math.random() * 8));
            }
            else if (item.method_57347().method_57832(class_9334.field_50075)) {
                // Same scheme with a span of 5, giving 3..7 dollars.
                setPrice(item, 3 + (long)(Math.random() * 5));
            }
        }
    }

    /**
     * Dollar base prices per potion id; getSellPrice adds per-item surcharges on top. "water" at 0
     * makes a field_8574 stack of it sell for 0, and getBuyPrice then also returns 0.
     */
    private static void registerPotions() {
        registerPotionPrice("water", 0);
        registerPotionPrice("mundane", 3);
        registerPotionPrice("thick", 3);
        registerPotionPrice("awkward", 5);
        long t1 = 50;
        registerPotionPrice("night_vision", t1);
        registerPotionPrice("water_breathing", t1);
        registerPotionPrice("leaping", t1);
        registerPotionPrice("swiftness", t1);
        registerPotionPrice("slowness", t1);
        long t2 = 100;
        registerPotionPrice("healing", t2);
        registerPotionPrice("harming", t2);
        registerPotionPrice("poison", t2);
        registerPotionPrice("strength", t2);
        registerPotionPrice("weakness", t2);
        registerPotionPrice("invisibility", 150);
        registerPotionPrice("fire_resistance", 120);
        registerPotionPrice("regeneration", 200);
        registerPotionPrice("slow_falling", 150);
        registerPotionPrice("turtle_master", 300);
    }

    /**
     * Values here are dollars even though they are stored without the × 100; getEnchantedBookPrice
     * scales them, so 30000L becomes 3,000,000 cents. Any id listed here uses this flat price at
     * every level instead of the level table.
     */
    private static void registerEnchants() {
        registerEnchantPrice("aqua_affinity", 100000L);
        registerEnchantPrice("binding_curse", 30000L);
        registerEnchantPrice("channeling", 200000L);
        registerEnchantPrice("flame", 170000L);
        registerEnchantPrice("infinity", 260000L);
        registerEnchantPrice("mending", 750000L);
        registerEnchantPrice("multishot", 320000L);
        registerEnchantPrice("silk_touch", 290000L);
        registerEnchantPrice("vanishing_curse", 50000L);
    }

    /**
     * Membership only blocks trading through isTradeable. A price stored for a listed item, such
     * as field_38418, stays in PRICES, and getSellPrice still returns it.
     */
    private static void registerBlacklist() {
        addToBlacklist(class_1802.field_8542);
        addToBlacklist(class_1802.field_8827);
        addToBlacklist(class_1802.field_8866);
        addToBlacklist(class_1802.field_8799);
        addToBlacklist(class_1802.field_8468);
        addToBlacklist(class_1802.field_8220);
        addToBlacklist(class_1802.field_8077);
        addToBlacklist(class_1802.field_8238);
        addToBlacklist(class_1802.field_8615);
        addToBlacklist(class_1802.field_16538);
        addToBlacklist(class_1802.field_30904);
        addToBlacklist(class_1802.field_8688);
        addToBlacklist(class_1802.field_8365);
        addToBlacklist(class_1802.field_8519);
        addToBlacklist(class_1802.field_38418);
    }

    /**
     * Overwrites prices for names containing "coral": 10 dollars when the name also contains
     * "block", otherwise 5. The "fan" branch and the fallback give the same 5.
     */
    private static void registerCorals() {
        for (class_1792 item : class_7923.field_41178) {
            String name = item.method_7876();
            if (name.contains("coral")) {
                if (name.contains("block")) setPrice(item, 10);
                else if (name.contains("fan")) setPrice(item, 5);
                else setPrice(item, 5);
            }
        }
    }

    /**
     * Overwrites with 2 dollars for each name containing "_dye", replacing any random price set
     * earlier in init.
     */
    private static void registerDyes() {
        for (class_1792 item : class_7923.field_41178) {
            if (item.method_7876().contains("_dye")) setPrice(item, 2);
        }
    }

    /**
     * Sets 20 dollars for names containing "pottery_sherd", replacing any earlier value, random
     * ones included.
     */
    private static void registerSherds() {
        for (class_1792 item : class_7923.field_41178) {
            if (item.method_7876().contains("pottery_sherd")) setPrice(item, 20);
        }
    }

    /**
     * Runs after every other helper in init, so this 5-dollar price replaces any earlier value for
     * field_8639.
     */
    private static void registerFireworks() {
        setPrice(class_1802.field_8639, 5);
    }

    /**
     * Fills every price table in one pass. Explicit setPrice calls come first, derived prices read
     * them, the family helpers follow, and the registry-wide passes run at the end, where some
     * overwrite and some only fill gaps.
     */
    public static void init() {
        // Explicit prices are in whole dollars; a later call for the same item in this method
        // replaces an earlier one.
        setPrice(class_1802.field_8600, 1);
        setPrice(class_1802.field_8145, 1);
        setPrice(class_1802.field_8861, 1);
        setPrice(class_1802.field_8153, 2);
        setPrice(class_1802.field_8745, 2);

        setPrice(class_1802.field_8894, 60);
        setPrice(class_1802.field_49821, 7500);
        setPrice(class_1802.field_49813, 22000);
        setPrice(class_1802.field_8137, 17500);
        setPrice(class_1802.field_8070, 130);
        setPrice(class_1802.field_8054, 3);
        setPrice(class_1802.field_8613, 400);
        setPrice(class_1802.field_8287, 25000);

        setPrice(class_1802.field_47315, 1500);
        setPrice(class_1802.field_50139, 4000);

        setPrice(class_1802.field_8794, 5);
        setPrice(class_1802.field_28410, 10);
        setPrice(class_1802.field_8161, 20);
        setPrice(class_1802.field_47830, 20);
        setPrice(class_1802.field_8777, 10);
        setPrice(class_1802.field_8828, 100);
        setPrice(class_1802.field_8662, 5);
        setPrice(class_1802.field_8434, 5);
        setPrice(class_1802.field_8864, 100);
        setPrice(class_1802.field_8207, 10000);

        setPrice(class_1802.field_8815, 200);
        setPrice(class_1802.field_8882, 5);

        setPrice(class_1802.field_38746, 500);
        setPrice(class_1802.field_38974, 500);

        setPrice(class_1802.field_8407, 1);
        setPrice(class_1802.field_8529, 15);
        setPrice(class_1802.field_8450, 50);
        setPrice(class_1802.field_8711, 10);
        setPrice(class_1802.field_8183, 10);
        setPrice(class_1802.field_8479, 2);
        setPrice(class_1802.field_8073, 50);
        setPrice(class_1802.field_8135, 15);

        setPrice(class_1802.field_8614, 50);
        setPrice(class_1802.field_8597, 20);
        setPrice(class_1802.field_27063, 5);
        setPrice(class_1802.field_8179, 2);
        setPrice(class_1802.field_8279, 10);
        setPrice(class_1802.field_8469, 3);
        setPrice(class_1802.field_8511, 1);

        setPrice(class_1802.field_8713, 30);
        setPrice(class_1802.field_8620, 100);
        setPrice(class_1802.field_27022, 55);

        setPrice(class_1802.field_8695, 350);
        setPrice(class_1802.field_8725, 50);
        setPrice(class_1802.field_8687, 1000);
        setPrice(class_1802.field_8759, 30);
        setPrice(class_1802.field_8477, 2500);
        setPrice(class_1802.field_8155, 2);
        setPrice(class_1802.field_22021, 5100);
        setPrice(class_1802.field_22020, 20000);
        setPrice(class_1802.field_27069, 5);

        setPrice(class_1802.field_8281, 40);
        setPrice(class_1802.field_8476, 30);

        setPrice(class_1802.field_29212, 30);
        setPrice(class_1802.field_8599, 85);
        setPrice(class_1802.field_29020, 85);
        setPrice(class_1802.field_27018, 45);
        setPrice(class_1802.field_29211, 45);
        setPrice(class_1802.field_8775, 320);
        setPrice(class_1802.field_29019, 320);
        setPrice(class_1802.field_23140, 40);
        setPrice(class_1802.field_8604, 50);
        setPrice(class_1802.field_29023, 50);
        setPrice(class_1802.field_8837, 1000);
        setPrice(class_1802.field_29216, 1000);
        setPrice(class_1802.field_8809, 65);
        setPrice(class_1802.field_29021, 65);
        setPrice(class_1802.field_8787, 2500);
        setPrice(class_1802.field_29022, 2500);
        setPrice(class_1802.field_8702, 5);
        setPrice(class_1802.field_22019, 5000);
        setPrice(class_1802.field_33400, 85);
        setPrice(class_1802.field_33401, 45);
        setPrice(class_1802.field_33402, 320);

        setPrice(class_1802.field_8797, 270);
        setPrice(class_1802.field_8773, 900);
        setPrice(class_1802.field_27071, 495);
        setPrice(class_1802.field_8494, 3150);
        setPrice(class_1802.field_8793, 450);
        setPrice(class_1802.field_8733, 9000);
        setPrice(class_1802.field_8055, 270);
        setPrice(class_1802.field_8603, 22500);
        setPrice(class_1802.field_20402, 40);
        setPrice(class_1802.field_22018, 180000);
        setPrice(class_1802.field_33505, 765);
        setPrice(class_1802.field_33506, 405);
        setPrice(class_1802.field_33507, 2880);

        // These reads unbox PRICES.get directly, so each item looked up must already be priced
        // above; moving those setPrice calls below this point would throw when a null is unboxed.
        // field_8695 holds 35000 cents here.
        long goldIngotPrice = PRICES.get(class_1802.field_8695);
        // 35000 / 9 = 3888 cents by integer division, dropping the fractional cent.
        setPriceCents(class_1802.field_8397, goldIngotPrice / 9);

        long carrotPrice = PRICES.get(class_1802.field_8179);
        long nuggetPrice = PRICES.get(class_1802.field_8397);
        // 200 + 3888 × 8 = 31304 cents.
        setPriceCents(class_1802.field_8071, carrotPrice + (nuggetPrice * 8));

        long applePrice = PRICES.get(class_1802.field_8279);
        // 1000 + 35000 × 8 = 281000 cents.
        setPriceCents(class_1802.field_8463, applePrice + (goldIngotPrice * 8));

        long slimeBlockPrice = PRICES.get(class_1802.field_8828);
        // field_8828 holds 10000 cents, so this stores 10000 / 9 = 1111 cents and replaces the
        // 10-dollar value set for field_8777 above.
        setPriceCents(class_1802.field_8777, slimeBlockPrice / 9);

        long bookPrice = PRICES.get(class_1802.field_8529);
        long diamondPrice = PRICES.get(class_1802.field_8477);
        long obsidianPrice = PRICES.get(class_1802.field_8281);
        // bookPrice + 2 × diamondPrice + 4 × obsidianPrice = 1500 + 500000 + 16000 = 517500 cents.
        // A later setPrice for field_8657 in this method replaces this value.
        setPriceCents(class_1802.field_8657, bookPrice + (2 * diamondPrice) + (4 * obsidianPrice));

        // Each call prices one fifteen-slot family at the fixed amounts in registerWoodFamily; for
        // example, the plank slot gets 2 dollars and hangSign gets 10.
        registerWoodFamily(class_1802.field_8583, class_1802.field_8888, class_1802.field_8415, class_1802.field_8248, class_1802.field_8118, class_1802.field_8212, class_1802.field_8320, class_1802.field_8792, class_1802.field_8874, class_1802.field_8691, class_1802.field_8376, class_1802.field_8391, class_1802.field_8780, class_1802.field_8788, class_1802.field_40229);
        registerWoodFamily(class_1802.field_8684, class_1802.field_8210, class_1802.field_8624, class_1802.field_8362, class_1802.field_8113, class_1802.field_8122, class_1802.field_8189, class_1802.field_8701, class_1802.field_8653, class_1802.field_8165, class_1802.field_8495, class_1802.field_8707, class_1802.field_8048, class_1802.field_8111, class_1802.field_40230);
        registerWoodFamily(class_1802.field_8170, class_1802.field_8201, class_1802.field_8767, class_1802.field_8472, class_1802.field_8191, class_1802.field_8130, class_1802.field_8843, class_1802.field_8457, class_1802.field_8289, class_1802.field_8438, class_1802.field_8774, class_1802.field_8779, class_1802.field_8174, class_1802.field_8422, class_1802.field_40231);
        registerWoodFamily(class_1802.field_8125, class_1802.field_8439, class_1802.field_8334, class_1802.field_8785, class_1802.field_8842, class_1802.field_8311, class_1802.field_8224, class_1802.field_8823, class_1802.field_8097, class_1802.field_8199, class_1802.field_8321, class_1802.field_8047, class_1802.field_8887, class_1802.field_8867, class_1802.field_40232);
        registerWoodFamily(class_1802.field_8820, class_1802.field_8587, class_1802.field_8072, class_1802.field_8284, class_1802.field_8651, class_1802.field_8445, class_1802.field_8400, class_1802.field_8646, class_1802.field_8114, class_1802.field_8758, class_1802.field_8190, class_1802.field_8173, class_1802.field_8605, class_1802.field_8203, class_1802.field_40233);
        registerWoodFamily(class_1802.field_8652, class_1802.field_8458, class_1802.field_8808, class_1802.field_8219, class_1802.field_8404, class_1802.field_8658, class_1802.field_8540, class_1802.field_8454, class_1802.field_8293, class_1802.field_8517, class_1802.field_8844, class_1802.field_8886, class_1802.field_8531, class_1802.field_8496, class_1802.field_40234);
        registerWoodFamily(class_1802.field_37512, class_1802.field_37510, class_1802.field_37515, class_1802.field_37509, class_1802.field_37507, class_1802.field_37526, class_1802.field_37516, class_1802.field_37520, class_1802.field_37532, class_1802.field_37528, class_1802.field_37529, class_1802.field_37527, class_1802.field_37530, class_1802.field_37534, class_1802.field_40235);

        registerWoodFamily(class_1802.field_42692, class_1802.field_42691, class_1802.field_42693, class_1802.field_42690, class_1802.field_42687, class_1802.field_42700, class_1802.field_42697, class_1802.field_42698, class_1802.field_42703, class_1802.field_42705, class_1802.field_42702, class_1802.field_42704, class_1802.field_42701, class_1802.field_42709, class_1802.field_42708);

        registerWoodFamily(class_1802.field_41066, class_1802.field_41065, class_1802.field_41065, class_1802.field_41065, class_1802.field_40213, class_1802.field_40219, class_1802.field_40216, class_1802.field_40218, class_1802.field_40227, class_1802.field_40222, class_1802.field_40226, class_1802.field_40221, class_1802.field_40223, class_1802.field_40228, class_1802.field_40236);

        setPrice(class_1802.field_8648, 2);
        registerWoodFamily(class_1802.field_21981, class_1802.field_22489, class_1802.field_21983, class_1802.field_22487, class_1802.field_22031, class_1802.field_22006, class_1802.field_21985, class_1802.field_21995, class_1802.field_21997, class_1802.field_22010, class_1802.field_22002, class_1802.field_21993, class_1802.field_22004, class_1802.field_22011, class_1802.field_40237);
        setPrice(class_1802.field_21989, 6); setPrice(class_1802.field_21987, 6);
        registerWoodFamily(class_1802.field_21982, class_1802.field_22490, class_1802.field_21984, class_1802.field_22488, class_1802.field_22032, class_1802.field_22007, class_1802.field_21986, class_1802.field_21996, class_1802.field_21998, class_1802.field_22009, class_1802.field_22003, class_1802.field_21994, class_1802.field_22005, class_1802.field_22012, class_1802.field_40238);
        setPrice(class_1802.field_21990, 6); setPrice(class_1802.field_21988, 6);

        setPrice(class_1802.field_17535, 6); setPrice(class_1802.field_17536, 6); setPrice(class_1802.field_17537, 6); setPrice(class_1802.field_17538, 6); setPrice(class_1802.field_17539, 6); setPrice(class_1802.field_17540, 6); setPrice(class_1802.field_37508, 6); setPrice(class_1802.field_42688, 6);

        // With base 2, the stair gets ceil(3.0) = 3, the slab 1 and the wall 2.
        registerStoneVariants(class_1802.field_20412, 2, class_1802.field_8310, class_1802.field_8194, class_1802.field_8392);
        registerStoneVariants(class_1802.field_20392, 2, class_1802.field_8275, class_1802.field_8369, class_1802.field_8708);
        registerStoneVariants(class_1802.field_20391, 4, class_1802.field_8053, class_1802.field_8595, null);
        setPrice(class_1802.field_20389, 6);
        setPrice(class_1802.field_8291, 3);
        setPrice(class_1802.field_8781, 4);
        setPrice(class_1802.field_8667, 8);

        // With base 5, the stair gets ceil(7.5) = 8, the slab 2 and the wall 5.
        registerStoneVariants(class_1802.field_20395, 5, class_1802.field_8481, class_1802.field_8524, class_1802.field_8337);
        registerStoneVariants(class_1802.field_20396, 5, class_1802.field_8890, class_1802.field_8576, class_1802.field_8811);
        setPrice(class_1802.field_8343, 5);
        setPrice(class_1802.field_8525, 5);

        // With base 2, the normal set gets 2, 3, 1 and 2, and the polished block gets 4 with stair
        // 6 and slab 2.
        registerPolishedGroup(class_1802.field_20394, class_1802.field_8608, class_1802.field_8312, class_1802.field_8488, class_1802.field_20397, class_1802.field_8319, class_1802.field_8228, 2);
        registerPolishedGroup(class_1802.field_20401, class_1802.field_8860, class_1802.field_8659, class_1802.field_8559, class_1802.field_20403, class_1802.field_8650, class_1802.field_8569, 2);
        registerPolishedGroup(class_1802.field_20407, class_1802.field_8526, class_1802.field_8742, class_1802.field_8206, class_1802.field_20411, class_1802.field_8316, class_1802.field_8395, 2);

        // field_28866 is priced here at 4 and again by the registerPolishedGroup call below, which
        // passes it as the normal block with null variants and writes the same 4. Its polished
        // group then gets 8, with stair 12 and slab 4.
        registerStoneVariants(class_1802.field_28866, 4, null, null, null);
        registerStoneVariants(class_1802.field_29025, 2, class_1802.field_28867, class_1802.field_28873, class_1802.field_28862);
        registerPolishedGroup(class_1802.field_28866, null, null, null, class_1802.field_28871, class_1802.field_28868, class_1802.field_28872, 4);
        setPrice(class_1802.field_28863, 4);

        registerStoneVariants(class_1802.field_28859, 5, class_1802.field_28870, class_1802.field_28875, class_1802.field_28865);
        registerStoneVariants(class_1802.field_28860, 5, class_1802.field_28869, class_1802.field_28874, class_1802.field_28864);
        setPrice(class_1802.field_28861, 5);

        setPrice(class_1802.field_29214, 5);
        setPrice(class_1802.field_29215, 5);
        setPrice(class_1802.field_38418, 10);

        registerStoneVariants(class_1802.field_27021, 2, class_1802.field_46999, class_1802.field_46989, class_1802.field_47000);
        setPrice(class_1802.field_47002, 2);
        setPrice(class_1802.field_47006, 2);

        registerStoneVariants(class_1802.field_23843, 2, class_1802.field_23845, class_1802.field_23844, class_1802.field_23846);
        setPrice(class_1802.field_23848, 4);
        setPrice(class_1802.field_23847, 50);

        setPrice(class_1802.field_8328, 1);
        setPrice(class_1802.field_22000, 2);
        setPrice(class_1802.field_23069, 4);
        setPrice(class_1802.field_29024, 4);
        setPrice(class_1802.field_20399, 3);

        registerStoneVariants(class_1802.field_20400, 5, class_1802.field_8152, class_1802.field_8282, class_1802.field_8819);
        setPrice(class_1802.field_20393, 7);
        setPrice(class_1802.field_8729, 1);
        registerStoneVariants(class_1802.field_20398, 5, class_1802.field_8444, class_1802.field_8505, class_1802.field_8765);
        registerStoneVariants(class_1802.field_20410, 5, class_1802.field_8302, class_1802.field_8522, class_1802.field_8419);

        setPrice(class_1802.field_8831, 1);
        setPrice(class_1802.field_8460, 2);
        setPrice(class_1802.field_28655, 2);
        setPrice(class_1802.field_37537, 2);
        setPrice(class_1802.field_8858, 1);
        setPrice(class_1802.field_8200, 1);
        setPrice(class_1802.field_20384, 2);
        setPrice(class_1802.field_20408, 2);
        setPrice(class_1802.field_19060, 3);
        setPrice(class_1802.field_8696, 1);
        setPrice(class_1802.field_8110, 1);
        setPrice(class_1802.field_8067, 1);
        setPrice(class_1802.field_21999, 1);
        setPrice(class_1802.field_8270, 5);
        setPrice(class_1802.field_8382, 3);
        setPrice(class_1802.field_8610, 1);
        setPrice(class_1802.field_28654, 1);
        setPrice(class_1802.field_8426, 7);
        setPrice(class_1802.field_8081, 7);
        setPrice(class_1802.field_8178, 7);

        setPrice(class_1802.field_8246, 2);
        setPrice(class_1802.field_8749, 1);
        setPrice(class_1802.field_8543, 1);
        setPrice(class_1802.field_28043, 2);
        setPrice(class_1802.field_28042, 2);
        setPrice(class_1802.field_27020, 3);
        setPrice(class_1802.field_8242, 8);
        setPrice(class_1802.field_8606, 1);
        setPrice(class_1802.field_8324, 1);

        setPrice(class_1802.field_8535, 5);
        setPrice(class_1802.field_8554, 5);
        setPrice(class_1802.field_8305, 125);
        setPrice(class_1802.field_20404, 3);
        setPrice(class_1802.field_19044, 5);
        setPrice(class_1802.field_8850, 1);
        setPrice(class_1802.field_8260, 3);
        setPrice(class_1802.field_8341, 7);

        setPrice(class_1802.field_8582, 5);
        setPrice(class_1802.field_8280, 3);
        setPrice(class_1802.field_8141, 1);
        setPrice(class_1802.field_27019, 10);

        setPrice(class_1802.field_8545, 500);
        setPrice(class_1802.field_8258, 20);
        setPrice(class_1802.field_27024, 5);
        setPrice(class_1802.field_8539, 25);
        setPrice(class_1802.field_8828, 100);

        setPrice(class_1802.field_21086, 20);
        setPrice(class_1802.field_21087, 20);

        setPrice(class_1802.field_8801, 3);
        setPrice(class_1802.field_8354, 2);

        setPrice(class_1802.field_37523, 6);
        setPrice(class_1802.field_37525, 6);
        setPrice(class_1802.field_28101, 6);
        setPrice(class_1802.field_37538, 6);

        setPrice(class_1802.field_8786, 2);
        setPrice(class_1802.field_8056, 125);
        setPrice(class_1802.field_8281, 40);

        setPrice(class_1802.field_22421, 50);

        setPrice(class_1802.field_8791, 3800);
        setPrice(class_1802.field_8712, 12000);
        setPrice(class_1802.field_8398, 1300);
        setPrice(class_1802.field_8470, 1300);
        setPrice(class_1802.field_8681, 1300);
        setPrice(class_1802.field_41304, 1300);

        setPrice(class_1802.field_8840, 18000);

        setPrice(class_1802.field_8849, 850000);

        setPrice(class_1802.field_49098, 22);
        setPrice(class_1802.field_8634, 20);
        setPrice(class_1802.field_8833, 1250000);
        setPrice(class_1802.field_8547, 200000);
        setPrice(class_1802.field_49814, 30000);

        setPrice(class_1802.field_8288, 5200);
        setPrice(class_1802.field_8279, 10);
        setPrice(class_1802.field_8367, 2900);
        setPrice(class_1802.field_18138, 200);
        setPrice(class_1802.field_8578, 1000);
        setPrice(class_1802.field_8560, 2200);
        setPrice(class_1802.field_8807, 8000);
        setPrice(class_1802.field_47831, 300);
        setPrice(class_1802.field_8175, 100);
        setPrice(class_1802.field_8448, 190);

        // These stream passes over class_7923.field_41178 overwrite any earlier price for matching
        // names.
        class_7923.field_41178.method_10220().filter(i -> i.method_7876().contains("music_disc")).forEach(i -> setPrice(i, 4000));
        class_7923.field_41178.method_10220().filter(i -> i.method_7876().contains("goat_horn")).forEach(i -> setPrice(i, 90));
        class_7923.field_41178.method_10220().filter(i -> i.method_7876().contains("smithing_template")).forEach(i -> setPrice(i, 20000));

        // Tool sets must come before the registerNetheriteItem calls, which read the prices stored
        // here. With COST_COBBLE the shovel gets 4 dollars, the pickaxe and axe 9, the hoe 7 and
        // the sword 6.
        registerToolSet(class_1802.field_8876, class_1802.field_8647, class_1802.field_8406, class_1802.field_8167, class_1802.field_8091, COST_COBBLE);
        registerToolSet(class_1802.field_8776, class_1802.field_8387, class_1802.field_8062, class_1802.field_8431, class_1802.field_8528, COST_COBBLE);

        // With COST_IRON the pickaxe gets (30000 + 200) × 1.2 / 100 = 362 dollars, and the shovel
        // (10000 + 200) × 1.2 / 100 = 122.
        registerToolSet(class_1802.field_8699, class_1802.field_8403, class_1802.field_8475, class_1802.field_8609, class_1802.field_8371, COST_IRON);
        registerArmorSet(class_1802.field_8660, class_1802.field_8396, class_1802.field_8523, class_1802.field_8743, COST_IRON);

        registerToolSet(class_1802.field_8322, class_1802.field_8335, class_1802.field_8825, class_1802.field_8303, class_1802.field_8845, COST_GOLD);
        registerArmorSet(class_1802.field_8753, class_1802.field_8416, class_1802.field_8678, class_1802.field_8862, COST_GOLD);

        registerToolSet(class_1802.field_8250, class_1802.field_8377, class_1802.field_8556, class_1802.field_8527, class_1802.field_8802, COST_DIAMOND);
        registerArmorSet(class_1802.field_8285, class_1802.field_8348, class_1802.field_8058, class_1802.field_8805, COST_DIAMOND);

        // Each call pairs an item with a member of the diamond-cost sets priced above. For
        // example, field_8377 holds 900200 cents, so field_22024 gets 6,400,200.
        registerNetheriteItem(class_1802.field_22023, class_1802.field_8250);
        registerNetheriteItem(class_1802.field_22024, class_1802.field_8377);
        registerNetheriteItem(class_1802.field_22025, class_1802.field_8556);
        registerNetheriteItem(class_1802.field_22026, class_1802.field_8527);
        registerNetheriteItem(class_1802.field_22022, class_1802.field_8802);
        registerNetheriteItem(class_1802.field_22030, class_1802.field_8285);
        registerNetheriteItem(class_1802.field_22029, class_1802.field_8348);
        registerNetheriteItem(class_1802.field_22028, class_1802.field_8058);
        registerNetheriteItem(class_1802.field_22027, class_1802.field_8805);

        setPrice(class_1802.field_8102, 50);
        setPrice(class_1802.field_8399, 70);
        setPrice(class_1802.field_8255, 50);
        setPrice(class_1802.field_8378, 15);
        setPrice(class_1802.field_8884, 110);
        setPrice(class_1802.field_8868, 200);
        setPrice(class_1802.field_42716, 50);
        setPrice(class_1802.field_8719, 10);
        setPrice(class_1802.field_8251, 400);
        setPrice(class_1802.field_38747, 5000);
        setPrice(class_1802.field_8557, 1400);
        setPrice(class_1802.field_27070, 200);
        setPrice(class_1802.field_8895, 50);
        setPrice(class_1802.field_8626, 100);
        setPrice(class_1802.field_8465, 10);
        setPrice(class_1802.field_8732, 20);
        setPrice(class_1802.field_8106, 10);
        setPrice(class_1802.field_8657, 12000);
        setPrice(class_1802.field_8782, 3500);
        setPrice(class_1802.field_8668, 6000);
        setPrice(class_1802.field_8301, 3000);
        setPrice(class_1802.field_23256, 25000);
        setPrice(class_1802.field_23141, 5000);
        setPrice(class_1802.field_8565, 2500);
        setPrice(class_1802.field_8643, 20);
        setPrice(class_1802.field_8566, 200);
        setPrice(class_1802.field_8537, 150);
        setPrice(class_1802.field_8239, 550);
        setPrice(class_1802.field_8249, 350);
        setPrice(class_1802.field_8105, 400);
        setPrice(class_1802.field_8129, 40);
        setPrice(class_1802.field_8848, 150);
        setPrice(class_1802.field_8045, 500);

        // setRandomPrices has to follow registerCopperFamily, which skips items that already have
        // a price, or random values would claim copper items first. registerSherds,
        // registerCorals, registerDyes and registerFireworks run after it and replace any random
        // value for their names.
        registerColoredItems();
        registerCopperFamily();
        setRandomPrices();
        registerPotions();
        registerEnchants();
        registerBlacklist();
        registerSherds();
        registerCorals();
        registerDyes();
        registerFireworks();

        // 1,000,000 dollars, stored as 100,000,000 cents, set only if ModBlocks.ATM_BLOCK is
        // non-null and present at this point.
        if (ModBlocks.ATM_BLOCK != null && ModBlocks.ATM_BLOCK.isPresent()) {
            setPrice(ModBlocks.ATM_BLOCK.get().method_8389(), 1000000);
        }
    }

    /**
     * Builds a fresh list on every call. Items that are not tradeable are skipped. The four
     * potion-type items and field_8598 become one stack per priced registry entry and add nothing
     * when registryAccess is null. Every other tradeable item gives one default stack, including
     * class_1826 items without a PRICES entry.
     */
    public static List<class_1799> getMarketCatalog(class_5455 registryAccess) {

        // Repeats the ATM price for the case where init ran before ModBlocks.ATM_BLOCK was
        // present, so the item passes isTradeable when the catalog is built; an existing price is
        // kept.
        if (ModBlocks.ATM_BLOCK != null && ModBlocks.ATM_BLOCK.isPresent()) {
            class_1792 atmItem = ModBlocks.ATM_BLOCK.get().method_8389();
            if (!PRICES.containsKey(atmItem)) {
                setPrice(atmItem, 1000000);
            }
        }

        List<class_1799> catalog = new ArrayList<>();

        for (class_1792 item : class_7923.field_41178) {
            if (!isTradeable(item)) continue;

            if (item == class_1802.field_8574 || item == class_1802.field_8436 || item == class_1802.field_8150 || item == class_1802.field_8087) {
                if (registryAccess != null) {
                    class_2378<class_1842> potionRegistry = registryAccess.method_30530(class_7924.field_41215);
                    for (Map.Entry<class_5321<class_1842>, class_1842> entry : potionRegistry.method_29722()) {
                        class_5321<class_1842> key = entry.getKey();
                        // Only registry keys that also appear in POTION_PRICES are listed;
                        // registry entries without a price are skipped.
                        if (!POTION_PRICES.containsKey(key)) continue;
                        class_6880<class_1842> potionHolder = potionRegistry.method_40290(key);
                        // Each priced key yields one stack built from the item and the holder, so
                        // each of the four items repeats the same set of priced keys.
                        class_1799 stack = class_1844.method_57400(item, potionHolder);
                        catalog.add(stack);
                    }
                }
                continue;
            }

            if (item == class_1802.field_8598) {
                if (registryAccess != null) {
                    class_2378<class_1887> enchantRegistry = registryAccess.method_30530(class_7924.field_41265);
                    for (Map.Entry<class_5321<class_1887>, class_1887> entry : enchantRegistry.method_29722()) {
                        class_5321<class_1887> key = entry.getKey();
                        class_1887 enchant = entry.getValue();

                        // An entry qualifies when it has a flat price or its method_8183 is above
                        // 0. The level loop then runs from 1 to method_8183, so a qualifying entry
                        // whose method_8183 is 0 adds no book, and one with method_8183 of 3 adds
                        // three books, one per level.
                        if (TREASURE_ENCHANT_PRICES.containsKey(key) || enchant.method_8183() > 0) {

                            class_6880<class_1887> enchantHolder = enchantRegistry.method_40290(key);

                            for (int i = 1; i <= enchant.method_8183(); i++) {
                                class_1799 book = class_1772.method_7808(new class_1889(enchantHolder, i));
                                catalog.add(book);
                            }
                        }
                    }
                }
                continue;
            }

            catalog.add(new class_1799(item));
        }
        return catalog;
    }

    /**
     * Chooses one pricing path per stack: a fixed amount for class_1826 items, the book path for
     * field_8598, the potion path for the four potion-type items, and otherwise the PRICES entry
     * scaled by durability. The stack count is not read, so the result is for a single item;
     * missing prices give 0.
     */
    public static long getSellPrice(class_1799 stack) {
        class_1792 item = stack.method_7909();

        // Every class_1826 item sells at this fixed 67,000,000 cents, whatever PRICES holds.
        if (item instanceof class_1826) {
            return 67000000L;
        }

        if (item == class_1802.field_8598) {
            return getEnchantedBookPrice(stack);
        }

        if (item == class_1802.field_8574 || item == class_1802.field_8436 || item == class_1802.field_8150 || item == class_1802.field_8087) {
            // The priced potion path needs this component present, holding a holder, and that
            // holder's registry key found in POTION_PRICES.
            class_1844 contents = stack.method_57824(class_9334.field_49651);
            if (contents != null && contents.comp_2378().isPresent()) {
                class_6880<class_1842> potionHolder = contents.comp_2378().get();
                Optional<class_5321<class_1842>> keyOpt = potionHolder.method_40230();

                if (keyOpt.isPresent() && POTION_PRICES.containsKey(keyOpt.get())) {
                    long base = POTION_PRICES.get(keyOpt.get());
                    // With a base of 20000 cents, as for "regeneration", field_8087 gives 2500 +
                    // 4000 = 6500, field_8436 gives 22000, field_8150 gives 25000 and field_8574
                    // gives 20000.
                    if (item == class_1802.field_8087) return 2500L + (base / 5);
                    if (item == class_1802.field_8436) return base + 2000L;
                    if (item == class_1802.field_8150) return base + 5000L;
                    return base;
                }
            }
            // Fallback when the component, holder, key or price is missing: 2000 cents for
            // field_8087 and 5000 for the other three items.
            return item == class_1802.field_8087 ? 2000L : 5000L;
        }

        // Ordinary items without an entry sell for 0, which the durability guard below leaves
        // untouched.
        long price = PRICES.getOrDefault(item, 0L);

        // Damaged items sell in proportion to their remaining durability.
        if (price > 0 && stack.method_7963() && stack.method_7936() > 0) {
            // method_7936 is used as the maximum and method_7919 as the current damage; the guard
            // above keeps the division from seeing a zero maximum.
            int maxDamage = stack.method_7936();
            int currentDamage = stack.method_7919();
            int remainingDurability = maxDamage - currentDamage;

            // With price 36200, maximum 100 and damage 25, the ratio is 75 / 100 = 0.75, giving
            // 27150 cents.
            double percentage = (double) remainingDurability / maxDamage;
            price = (long) (price * percentage);

            // A positive base price never drops below 1 cent, even when the remaining durability
            // reaches 0.
            if (price < 1) price = 1;
        }

        return price;
    }

    /**
     * Wraps the item in a new stack, so the result equals the price of a fresh stack of that item.
     */
    public static long getSellPrice(class_1792 item) {
        return getSellPrice(new class_1799(item));
    }

    /**
     * Prices by the first entry the component's iteration yields and ignores any further entries.
     * Keys with a flat price return their stored value times 100; others use a row chosen by
     * method_8183 from 2 to 5, indexed by level. Anything outside the rows, including a
     * method_8183 of 1, returns 0.
     */
    private static long getEnchantedBookPrice(class_1799 stack) {
        class_9304 enchantments = stack.method_57824(class_9334.field_49643);
        // Returning here keeps iterator().next() from being reached on a missing component.
        if (enchantments == null || enchantments.method_57543()) return 0L;

        Object2IntMap.Entry<class_6880<class_1887>> entry = enchantments.method_57539().iterator().next();

        class_5321<class_1887> enchantKey = entry.getKey().method_40230().orElse(null);
        int level = entry.getIntValue();

        int maxLevel = entry.getKey().comp_349().method_8183();

        // A holder without a registry key yields 0. maxLevel above is read from the holder's
        // value, so it does not depend on the key.
        if (enchantKey == null) return 0L;

        // For example, "mending" stored as 750000 returns 75,000,000 cents.
        if (TREASURE_ENCHANT_PRICES.containsKey(enchantKey)) {
            return TREASURE_ENCHANT_PRICES.get(enchantKey) * 100;
        }

        long price = 0L;

        // Row values are dollars that are multiplied by 100 on return, so method_8183 5 at level 3
        // gives 15000 × 100 = 1,500,000 cents. Each row tops out at 85000, and a level outside the
        // row leaves the price at 0.
        if (maxLevel == 5) {
            switch (level) {
                case 1 -> price = 2400L;
                case 2 -> price = 6600L;
                case 3 -> price = 15000L;
                case 4 -> price = 38000L;
                case 5 -> price = 85000L;
            }
        } else if (maxLevel == 4) {
            switch (level) {
                case 1 -> price = 4700L;
                case 2 -> price = 14800L;
                case 3 -> price = 41000L;
                case 4 -> price = 85000L;
            }
        } else if (maxLevel == 3) {
            switch (level) {
                case 1 -> price = 7200L;
                case 2 -> price = 27000L;
                case 3 -> price = 85000L;
            }
        } else if (maxLevel == 2) {
            switch (level) {
                case 1 -> price = 29200L;
                case 2 -> price = 85000L;
            }
        }

        return price * 100;
    }

    /**
     * Marks getSellPrice up by 25 percent, truncated, and keeps at least 100 cents between buy and
     * sell. A stack that sells for 0 also buys for 0.
     */
    public static long getBuyPrice(class_1799 stack) {
        long sellPrice = getSellPrice(stack);

        if (sellPrice == 0) {
            return 0L;
        }

        // 36200 × 1.25 = 45250 cents, a 9050-cent margin that is kept as is.
        long buyPrice = (long) (sellPrice * 1.25);

        // For a sell price of 200, 250 leaves a 50-cent margin, so the buy price rises to 300.
        if (buyPrice - sellPrice < 100L) {
            buyPrice = sellPrice + 100L;
        }

        return buyPrice;
    }

    /**
     * Uses the same fresh-stack wrapping as getSellPrice(class_1792).
     */
    public static long getBuyPrice(class_1792 item) {
        return getBuyPrice(new class_1799(item));
    }

    /**
     * Check order matters. BLACKLIST and field_8162 are excluded first and override everything;
     * class_1826 items, field_8598 and the four potion-type items are then tradeable without a
     * PRICES entry; any other item needs one.
     */
    public static boolean isTradeable(class_1792 item) {
        if (BLACKLIST.contains(item)) return false;
        if (item == class_1802.field_8162) return false;

        if (item instanceof class_1826 || item == class_1802.field_8598) return true;
        if (item == class_1802.field_8574 || item == class_1802.field_8436 || item == class_1802.field_8150 || item == class_1802.field_8087) return true;

        return PRICES.containsKey(item);
    }
}
