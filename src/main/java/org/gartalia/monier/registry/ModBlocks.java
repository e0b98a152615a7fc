/*
 * Registers the mod's one block, "atm", as an AtmBlock in a deferred register under the "monier"
 * namespace; nothing is created until register() is called.
 */
package org.gartalia.monier.registry;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import net.minecraft.class_2248;
import net.minecraft.class_3620;
import net.minecraft.class_4970;
import net.minecraft.class_7924;

import org.gartalia.monier.block.AtmBlock;

public class ModBlocks {
    public static final DeferredRegister<class_2248> BLOCKS = DeferredRegister.create("monier", class_7924.field_41254);
    /**
     * The AtmBlock and its properties chain (class_3620.field_16005, 5.0f) are built lazily inside
     * the supplier, so ModItems and ModBlockEntities can refer to this entry before it exists.
     */
    public static final RegistrySupplier<class_2248> ATM_BLOCK = BLOCKS.register("atm", 
            () -> new AtmBlock(class_4970.class_2251.method_9637().method_31710(class_3620.field_16005).method_9632(5.0f).method_29292()));
    public static void register() {
        BLOCKS.register();
    }
}
