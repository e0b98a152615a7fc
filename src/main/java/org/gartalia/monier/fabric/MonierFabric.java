/*
 * Fabric entry point: runs the shared Monier.init, modifies village pools when the server starts,
 * and gives each player one ATM block item on their first join.
 */
package org.gartalia.monier.fabric;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_124;
import net.minecraft.class_1799;
import net.minecraft.class_2561;

import org.gartalia.monier.Monier;
import org.gartalia.monier.fabric.world.VillageAdditions;
import org.gartalia.monier.registry.ModBlocks;

public final class MonierFabric implements ModInitializer {

    @Override
    public void onInitialize() {
        // Ortak mod başlatıcıyı çalıştır
        Monier.init();

        ServerLifecycleEvents.SERVER_STARTING.register(VillageAdditions::modifyVillagePools);

        // The tag check happens before the gift and the tag is added after it. If ATM_BLOCK is
        // null or empty, no tag is set, so the player still gets the gift on a later join once the
        // block exists.
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            // ATM_BLOCK null olabilir ihtimaline karşı kontrol ekliyoruz
            if (!handler.field_14140.method_5752().contains("monier.received_start_bonus") && ModBlocks.ATM_BLOCK != null && ModBlocks.ATM_BLOCK.isPresent()) {

                class_1799 atmStack = new class_1799(ModBlocks.ATM_BLOCK.get());
                handler.field_14140.method_31548().method_7394(atmStack);

                // Sent as literal text rather than a translation key, unlike the other messages.
                handler.field_14140.method_43496(class_2561.method_43470("Monier Bank: Hoş geldin! Başlangıç hediyesi olarak 1 adet ATM hesabına tanımlandı.").method_27692(class_124.field_1065));

                handler.field_14140.method_5780("monier.received_start_bonus");
            }
        });
    }
}
