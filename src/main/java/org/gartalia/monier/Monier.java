/*
 * Sets the mod up once: registries, networking, player events and commands run in every
 * environment, then, only on the client, screens, two key mappings and listeners that draw the
 * HUDs each frame and read the keys after each client tick. The static showQuestHud flag is shared
 * by three listeners: the tick listener flips it, the render listener reads it, and the quit
 * listener sets it back to true. The quest overlay draws only from ClientQuestData, so nothing
 * appears until that class has been filled with a target and items.
 */
package org.gartalia.monier;

import dev.architectury.event.events.client.ClientGuiEvent;
import dev.architectury.event.events.client.ClientLifecycleEvent;
import dev.architectury.event.events.client.ClientPlayerEvent;
import dev.architectury.event.events.client.ClientTickEvent;
import dev.architectury.registry.client.keymappings.KeyMappingRegistry;
import dev.architectury.utils.Env;
import dev.architectury.utils.EnvExecutor;

import net.minecraft.class_1297;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;

import org.gartalia.monier.client.ClientNotificationHud;
import org.gartalia.monier.client.ClientQuestData;
import org.gartalia.monier.client.MoneyHud;
import org.gartalia.monier.client.screen.NotificationHistoryScreen;
import org.gartalia.monier.data.MarketRegistry;
import org.gartalia.monier.event.PlayerEvents;
import org.gartalia.monier.network.ModNetwork;
import org.gartalia.monier.registry.ModBlockEntities;
import org.gartalia.monier.registry.ModBlocks;
import org.gartalia.monier.registry.ModCommands;
import org.gartalia.monier.registry.ModCreativeTabs;
import org.gartalia.monier.registry.ModItems;
import org.gartalia.monier.registry.ModMenuTypes;
import org.gartalia.monier.registry.ModScreens;
import org.gartalia.monier.util.DebtManager;
import org.lwjgl.glfw.GLFW;

public class Monier {

    public static final String MOD_ID = "monier";

    // --- KEYBINDINGS ---

    /** Opens Notification History */
    public static final class_304 HISTORY_KEY = new class_304(
            "key.monier.history",
            class_3675.class_307.field_1668,
            GLFW.GLFW_KEY_RIGHT_CONTROL,
            "category.monier.main"
    );

    /** Toggles Quest HUD Visibility */
    public static final class_304 QUEST_HUD_KEY = new class_304(
            "key.monier.quest_hud",
            class_3675.class_307.field_1668,
            GLFW.GLFW_KEY_RIGHT_ALT,
            "category.monier.main"
    );

    /**
     * Guards init so that any call after the first returns before registering anything a second
     * time.
     */
    private static boolean initialized = false;
    // Default to true (Show Quest HUD automatically)
    public static boolean showQuestHud = true;

    public static void init() {
        if (initialized) {
            return;
        }
        initialized = true;

        MarketRegistry.init();
        DebtManager.init();
        ModCreativeTabs.register();
        ModBlocks.register();
        ModItems.register();
        ModBlockEntities.register();
        ModMenuTypes.register();

        ModNetwork.register();
        PlayerEvents.register();
        ModCommands.register();

        // The inner lambda runs only in the client environment, so none of the listeners below are
        // registered on a dedicated server.
        EnvExecutor.runInEnv(Env.CLIENT, () -> () -> {
            // 1. Client Setup
            ClientLifecycleEvent.CLIENT_SETUP.register(instance -> {
                // Screens and both key mappings are registered when CLIENT_SETUP fires, not
                // directly during init.
                ModScreens.register();
                KeyMappingRegistry.register(HISTORY_KEY);
                KeyMappingRegistry.register(QUEST_HUD_KEY);
            });

            // 2. Client Player Quit (Reset Data)
            ClientPlayerEvent.CLIENT_PLAYER_QUIT.register(player -> {
                // Clearing on quit keeps a target id from the previous world from being looked up
                // in the next one.
                ClientQuestData.clear();
                // RESET: Default back to true for next session
                showQuestHud = true;
            });

            // 3. Render HUDs & Quest Tracker
            ClientGuiEvent.RENDER_HUD.register((graphics, tickDelta) -> {
                // HUDs
                MoneyHud.render(graphics, tickDelta.method_60637(true));
                // Both HUD renderers receive the same partial-tick value, taken from
                // method_60637(true).
                ClientNotificationHud.render(graphics, tickDelta.method_60637(true));

                // --- QUEST HUD ---
                // Only render if active AND visibility toggle is true
                if (ClientQuestData.hasActiveQuest() && showQuestHud) {
                    // The layout starts at startY 60: the distance line sits at 60, the title at
                    // 72, then one 18-pixel row per required item from 84, so two items sit at 84
                    // and 102.
                    class_310 mc = class_310.method_1551();

                    int startY = 60; // Distance from top edge
                    class_2561 distanceText;
                    String name = ClientQuestData.questOwnerName;
                    int distColor = 0xAAAAAA;

                    // Pick the color and translation key based on whether the target is loaded
                    if (mc.field_1724 != null && mc.field_1687 != null) {
                        // There are three cases. If the entity with targetVillagerId is found, the
                        // line is cyan with a distance. If it is not found, the "far" text is
                        // used. If there is no player or world, the "unknown" text is used. Both
                        // of the last two stay grey.
                        class_1297 target = mc.field_1687.method_8469(ClientQuestData.targetVillagerId);
                        if (target != null) {
                            // The cast truncates, so a distance of 7.9 is shown as 7.
                            int dist = (int) mc.field_1724.method_5739(target);
                            distanceText = class_2561.method_43469(
                                    "monier.hud.distance.meters",
                                    name,
                                    dist
                            );
                            distColor = 0x00FFFF;
                        } else {
                            distanceText = class_2561.method_43469("monier.hud.distance.far", name);
                        }
                    } else {
                        distanceText = class_2561.method_43469("monier.hud.distance.unknown", name);
                    }
                    graphics.method_27535(mc.field_1772, distanceText, 5, startY, distColor);

                    startY += 12; // Move down for the title

                    var title = class_2561.method_43469("monier.hud.order.title", name);
                    graphics.method_27535(mc.field_1772, title, 5, startY, 0xFFAA00);

                    startY += 12;

                    for (class_1799 stack : ClientQuestData.requiredItems) {
                        graphics.method_51427(stack, 5, startY);

                        // Adds the counts of every stack in field_7547 for which method_31577
                        // returns true. For example, a requirement of 8 met by stacks of 5 and 4
                        // shows "9/8" in green.
                        int playercount = 0;
                        if (mc.field_1724 != null) {
                            for (class_1799 inv : mc.field_1724.method_31548().field_7547) {
                                if (class_1799.method_31577(inv, stack)) {
                                    playercount += inv.method_7947();
                                }
                            }
                        }

                        // Green if satisfied, Red if missing
                        int color = (playercount >= stack.method_7947()) ? 0x55FF55 : 0xFF5555;

                        String countStr = playercount + "/" + stack.method_7947();
                        // Per-item line, translated
                        class_2561 itemLine = class_2561.method_43469(
                                "monier.hud.item_count",
                                countStr,
                                stack.method_7964()
                        );
                        // Draw text
                        graphics.method_27535(mc.field_1772, itemLine, 24, startY + 4, color);

                        startY += 18;
                    }
                }
            });

            // 4. Tick & Input Handling
            ClientTickEvent.CLIENT_POST.register(mc -> {
                // History Key
                while (HISTORY_KEY.method_1436()) {
                    // Each true result from method_1436 in this tick calls method_1507 with a new
                    // NotificationHistoryScreen.
                    mc.method_1507(new NotificationHistoryScreen());
                }

                // Quest HUD Key
                while (QUEST_HUD_KEY.method_1436()) {
                    // Toggle visibility
                    showQuestHud = !showQuestHud;
                }
            });
        });
        // Printed only by the first call to init, in every environment.
        System.out.println("monier Successfully initialized!");
    }
}
