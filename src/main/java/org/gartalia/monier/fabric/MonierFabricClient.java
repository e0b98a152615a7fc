/*
 * Client entry point: hooks QuestMarkerRenderer::render to run after translucent world rendering
 * and prints a confirmation line to standard output.
 */
package org.gartalia.monier.fabric;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;

import org.gartalia.monier.fabric.client.QuestMarkerRenderer;

public class MonierFabricClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        WorldRenderEvents.AFTER_TRANSLUCENT.register(QuestMarkerRenderer::render);

        System.out.println("Monier Fabric Client: Render sistemi (AFTER_TRANSLUCENT) aktif!");
    }
}
