// Stand-in for Architectury API 13's ClientTickEvent, for building and running Monier without Minecraft; not the real class.
package dev.architectury.event.events.client;

import dev.architectury.event.Event;
import dev.architectury.event.EventFactory;
import net.minecraft.class_310;

public interface ClientTickEvent {
    Event<Client> CLIENT_POST = EventFactory.createLoop(Client.class);

    interface Client { void tick(class_310 client); }
}
