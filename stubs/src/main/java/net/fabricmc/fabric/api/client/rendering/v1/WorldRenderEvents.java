// Stand-in for Fabric API's WorldRenderEvents, for building and running Monier without Minecraft; not the real class.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;

public final class WorldRenderEvents {
    public static final Event<AfterTranslucent> AFTER_TRANSLUCENT = EventFactory.createArrayBacked(AfterTranslucent.class);

    @FunctionalInterface
    public interface AfterTranslucent { void afterTranslucent(WorldRenderContext context); }
}
