// Stand-in for Architectury API's CommandRegistrationEvent (not the real Architectury).
package dev.architectury.event.events.common;

import com.mojang.brigadier.CommandDispatcher;
import dev.architectury.event.Event;
import dev.architectury.event.EventFactory;
import net.minecraft.class_2168;

public interface CommandRegistrationEvent {
    Event<CommandRegistrationEvent> EVENT = EventFactory.createLoop(CommandRegistrationEvent.class);

    /**
     * registry and selection are plain Objects, unlike Architectury's.
     */
    void register(CommandDispatcher<class_2168> dispatcher, Object registry, Object selection);
}
