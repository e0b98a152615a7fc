/*
 * Binds the ATM menu type to AtmScreen on the client.
 */
package org.gartalia.monier.registry;

import dev.architectury.registry.menu.MenuRegistry;

import org.gartalia.monier.client.screen.AtmScreen;

public class ModScreens {
    public static void register() {
        // ATM_MENU.get() is called at once, so ModMenuTypes must already be registered when this
        // runs.
        MenuRegistry.registerScreenFactory(ModMenuTypes.ATM_MENU.get(), (menu, inventory, title) -> new AtmScreen(menu, inventory, title));
    }
}
