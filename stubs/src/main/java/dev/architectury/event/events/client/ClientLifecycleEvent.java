// Stand-in for Architectury API 13's ClientLifecycleEvent, for building and running Monier without Minecraft; not the real class.
package dev.architectury.event.events.client;

import dev.architectury.event.Event;
import dev.architectury.event.EventFactory;
import net.minecraft.class_310;

public interface ClientLifecycleEvent {
    Event<ClientState> CLIENT_SETUP = EventFactory.createLoop(ClientState.class);

    interface ClientState { void stateChanged(class_310 client); }
}
