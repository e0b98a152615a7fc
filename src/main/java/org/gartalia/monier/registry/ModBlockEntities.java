/*
 * Registers the ATM block-entity type under the "monier" namespace; the entry is deferred until
 * register() hands BLOCK_ENTITIES to the platform.
 */
package org.gartalia.monier.registry;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import net.minecraft.class_2591;
import net.minecraft.class_7924;

import org.gartalia.monier.block.entity.AtmBlockEntity;

public class ModBlockEntities {
    public static final DeferredRegister<class_2591<?>> BLOCK_ENTITIES = DeferredRegister.create("monier", class_7924.field_41255);
    /**
     * The builder runs only inside the supplier, so ModBlocks.ATM_BLOCK must already be registered
     * when this entry is created, since its get() is called here.
     */
    public static final RegistrySupplier<class_2591<AtmBlockEntity>> ATM_BLOCK_ENTITY = 
            BLOCK_ENTITIES.register("atm_block_entity", 
                    () -> class_2591.class_2592.method_20528(AtmBlockEntity::new, ModBlocks.ATM_BLOCK.get()).method_11034(null));
    public static void register() {
        BLOCK_ENTITIES.register();
    }
}
