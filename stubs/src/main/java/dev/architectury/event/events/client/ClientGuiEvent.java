// Stand-in for Architectury API 13's ClientGuiEvent, for building and running Monier without Minecraft; not the real class.
package dev.architectury.event.events.client;

import dev.architectury.event.Event;
import dev.architectury.event.EventFactory;
import net.minecraft.class_332;
import net.minecraft.class_9779;

public interface ClientGuiEvent {
    Event<RenderHud> RENDER_HUD = EventFactory.createLoop(RenderHud.class);

    interface RenderHud { void renderHud(class_332 graphics, class_9779 tickCounter); }
}
