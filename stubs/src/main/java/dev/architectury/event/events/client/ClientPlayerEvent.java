// Stand-in for Architectury API 13's ClientPlayerEvent, for building and running Monier without Minecraft; not the real class.
package dev.architectury.event.events.client;

import dev.architectury.event.Event;
import dev.architectury.event.EventFactory;
import net.minecraft.class_746;

public interface ClientPlayerEvent {
    Event<ClientPlayerQuit> CLIENT_PLAYER_QUIT = EventFactory.createLoop(ClientPlayerQuit.class);

    interface ClientPlayerQuit { void quit(class_746 player); }
}
