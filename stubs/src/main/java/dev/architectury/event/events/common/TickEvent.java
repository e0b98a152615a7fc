// Stand-in for Architectury API's TickEvent (not the real Architectury).
package dev.architectury.event.events.common;

import dev.architectury.event.Event;
import dev.architectury.event.EventFactory;
import net.minecraft.class_1657;

public interface TickEvent {
    Event<Player> PLAYER_POST = EventFactory.createLoop(Player.class);

    interface Player { void tick(class_1657 player); }
}
