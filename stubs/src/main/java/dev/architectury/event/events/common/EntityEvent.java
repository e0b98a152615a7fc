// Stand-in for Architectury API's EntityEvent (not the real Architectury).
package dev.architectury.event.events.common;

import dev.architectury.event.Event;
import dev.architectury.event.EventFactory;
import dev.architectury.event.EventResult;
import net.minecraft.class_1282;
import net.minecraft.class_1309;

public interface EntityEvent {
    /**
     * Architectury uses createEventResult, stopping at the first non-pass result.
     */
    Event<LivingHurt> LIVING_HURT = EventFactory.createLoop(LivingHurt.class);
    Event<LivingDeath> LIVING_DEATH = EventFactory.createLoop(LivingDeath.class);

    interface LivingHurt { EventResult hurt(class_1309 entity, class_1282 source, float amount); }
    interface LivingDeath { EventResult die(class_1309 entity, class_1282 source); }
}
