/*
 * Registers the credit card and the ATM block item, both sharing one set of item properties linked
 * to the Monier tab.
 */
package org.gartalia.monier.registry;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_7924;

import org.gartalia.monier.item.CreditCardItem;

public class ModItems {
    public static final DeferredRegister<class_1792> ITEMS = DeferredRegister.create("monier", class_7924.field_41197);
    
    // Otomatik olarak Monier sekmesine atanması için builder kullanıyoruz
    public static final class_1792.class_1793 ITEM_PROPERTIES = new class_1792.class_1793().arch$tab(ModCreativeTabs.MONIER_TAB);

    public static final RegistrySupplier<class_1792> CREDIT_CARD = ITEMS.register("credit_card", () -> new CreditCardItem(ITEM_PROPERTIES));
    /**
     * Registered under "atm", the same path as the block, and wrapping ModBlocks.ATM_BLOCK.get(),
     * which must already be registered when this supplier runs.
     */
    public static final RegistrySupplier<class_1792> ATM_BLOCK_ITEM = ITEMS.register("atm", () -> new class_1747(ModBlocks.ATM_BLOCK.get(), ITEM_PROPERTIES));

    public static void register() {
        ITEMS.register();
    }
}
