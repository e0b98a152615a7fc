/*
 * Defines the mod's creative tab, titled by the "itemGroup.monier.monier_tab" translation key and
 * shown with a credit-card icon. It lists the credit card and then the ATM block item, in that
 * order.
 */
package org.gartalia.monier.registry;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_7924;

public class ModCreativeTabs {
    public static final DeferredRegister<class_1761> TABS = DeferredRegister.create("monier", class_7924.field_44688);

    /**
     * The icon and entry lambdas only call ModItems when the tab asks for them, which lets
     * ModItems refer back to MONIER_TAB without an initialisation loop.
     */
    public static final RegistrySupplier<class_1761> MONIER_TAB = TABS.register("monier_tab", () -> class_1761.method_47307(class_1761.class_7915.field_41049, 0)
            .method_47321(class_2561.method_43471("itemGroup.monier.monier_tab"))
            .method_47320(() -> new class_1799(ModItems.CREDIT_CARD.get()))
            .method_47317((parameters, output) -> {
                // Entries are added in display order, so swapping these two lines changes the
                // order of the tab.
                output.method_45421(ModItems.CREDIT_CARD.get());
                output.method_45421(ModItems.ATM_BLOCK_ITEM.get());
            })
            .method_47324());

    public static void register() {
        TABS.register();
    }
}
