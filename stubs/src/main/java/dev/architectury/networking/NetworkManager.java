// Stand-in for Architectury API's NetworkManager (not the real Architectury).
package dev.architectury.networking;

import dev.architectury.utils.Env;
import net.minecraft.class_1657;

public final class NetworkManager {
    public interface PacketContext {
        class_1657 getPlayer();

        void queue(Runnable task);

        Env getEnvironment();
    }
}
