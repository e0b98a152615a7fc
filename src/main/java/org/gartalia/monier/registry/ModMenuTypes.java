/*
 * Registers the ATM menu type as an Architectury extended menu, so AtmMenu::new is built with
 * extra data that is sent when the menu opens.
 */
package org.gartalia.monier.registry;

import dev.architectury.registry.menu.MenuRegistry;
import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import net.minecraft.class_3917;
import net.minecraft.class_7924;

import org.gartalia.monier.menu.AtmMenu;

public class ModMenuTypes {
    public static final DeferredRegister<class_3917<?>> MENUS = DeferredRegister.create("monier", class_7924.field_41207);

    public static final RegistrySupplier<class_3917<AtmMenu>> ATM_MENU = MENUS.register("atm_menu", 
            () -> MenuRegistry.ofExtended(AtmMenu::new));

    public static void register() {
        MENUS.register();
    }
}
