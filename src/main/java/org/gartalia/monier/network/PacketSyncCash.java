/*
 * Sends a cash amount from server to client as one long; on the client the queued task stores it
 * in MoneyData.clientCash, replacing the previous value.
 */
package org.gartalia.monier.network;

import dev.architectury.networking.NetworkManager;

import java.util.function.Supplier;

import net.minecraft.class_2540;

import org.gartalia.monier.data.MoneyData;

public class PacketSyncCash {
    private final long amount;

    public PacketSyncCash(long amount) {
        this.amount = amount;
    }

    public void encode(class_2540 buf) {
        buf.method_52974(amount);
    }

    public static PacketSyncCash decode(class_2540 buf) {
        return new PacketSyncCash(buf.readLong());
    }

    public void handle(Supplier<NetworkManager.PacketContext> contextSupplier) {
        contextSupplier.get().queue(() -> {
            MoneyData.clientCash = amount;
        });
    }
}
