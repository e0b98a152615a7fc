/*
 * Pushes a bank balance from server to client, storing it in MoneyData.clientBank on the queued
 * task and, when the ATM screen is showing, updating the balance it displays.
 */
package org.gartalia.monier.network;

import dev.architectury.networking.NetworkManager;

import java.util.function.Supplier;

import net.minecraft.class_2540;
import net.minecraft.class_310;
import net.minecraft.class_437;

import org.gartalia.monier.client.screen.AtmScreen;
import org.gartalia.monier.data.MoneyData;

public class PacketSyncBank {
    private final long balance;

    public PacketSyncBank(long balance) {
        this.balance = balance;
    }

    public void encode(class_2540 buf) {
        buf.method_52974(balance);
    }

    public static PacketSyncBank decode(class_2540 buf) {
        return new PacketSyncBank(buf.readLong());
    }

    public void handle(Supplier<NetworkManager.PacketContext> contextSupplier) {
        contextSupplier.get().queue(() -> {
            MoneyData.clientBank = balance;
            class_437 currentScreen = class_310.method_1551().field_1755;
            // Receiving any balance while the ATM screen is showing also switches it to the
            // logged-in state if it was not already; other screens only get the MoneyData update.
            if (currentScreen instanceof AtmScreen screen) {
                screen.setBankBalance(balance);
                if (!screen.isLoggedIn()) {
                    screen.setLoggedIn(true);
                }
            }
        });
    }
}
