// Stand-in for Architectury API's NetworkChannel (not the real Architectury): each message is encoded to bytes,
// decoded and handled on the other side of the one-process game.
package dev.architectury.networking;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import dev.architectury.utils.Env;
import net.minecraft.class_1657;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_9129;

public final class NetworkChannel {
    private record Message<T>(BiConsumer<T, class_2540> encoder, Function<class_2540, T> decoder,
                              BiConsumer<T, Supplier<NetworkManager.PacketContext>> handler) {}

    private final Map<Class<?>, Message<?>> messages = new HashMap<>();

    /**
     * The id is ignored here, while Architectury uses it as the channel's packet id.
     */
    public static NetworkChannel create(class_2960 id) {
        return new NetworkChannel();
    }

    public <T> void register(Class<T> type, BiConsumer<T, class_2540> encoder, Function<class_2540, T> decoder,
                             BiConsumer<T, Supplier<NetworkManager.PacketContext>> handler) {
        messages.put(type, new Message<>(encoder, decoder, handler));
    }

    public <T> void sendToServer(T message) {
        class_310 client = class_310.method_1551();
        deliver(message, client.method_1576().method_3760().method_14602(client.field_1724.method_5667()), Env.SERVER);
    }

    public <T> void sendToPlayer(class_3222 player, T message) {
        class_310 client = class_310.method_1551();
        // Only the local client's player gets the handler run; for any other player the decoded
        // message is just added to its packets list, where Architectury would send it over the
        // network.
        boolean local = client != null && client.field_1724 != null && client.field_1724.method_5667().equals(player.method_5667());
        player.packets.add(deliver(message, local ? client.field_1724 : null, Env.CLIENT));
    }

    @SuppressWarnings("unchecked")
    private <T> T deliver(T message, class_1657 receiver, Env side) {
        Message<T> type = (Message<T>) messages.get(message.getClass());
        if (type == null) throw new IllegalArgumentException("Unknown message type: " + message.getClass().getName());
        class_9129 buf = new class_9129(class_310.method_1551().method_1576().method_30611());
        type.encoder.accept(message, buf);
        T decoded = type.decoder.apply(buf);
        if (receiver != null) {
            NetworkManager.PacketContext context = new NetworkManager.PacketContext() {
                public class_1657 getPlayer() { return receiver; }
                public void queue(Runnable task) { task.run(); }
                public Env getEnvironment() { return side; }
            };
            type.handler.accept(decoded, () -> context);
        }
        return decoded;
    }
}
