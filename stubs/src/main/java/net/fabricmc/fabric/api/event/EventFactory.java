// Stand-in for Fabric API's EventFactory (not the real Fabric API): listeners are called in order.
package net.fabricmc.fabric.api.event;

public final class EventFactory {
    public static <T> Event<T> createArrayBacked(Class<T> type) {
        dev.architectury.event.Event<T> loop = dev.architectury.event.EventFactory.createLoop(type);
        return new Event<>() {
            public T invoker() { return loop.invoker(); }
            public void register(T listener) { loop.register(listener); }
        };
    }
}
