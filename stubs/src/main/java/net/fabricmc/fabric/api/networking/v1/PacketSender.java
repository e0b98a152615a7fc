// Stand-in for Fabric API's PacketSender (not the real Fabric API); the mod never sends through it.
package net.fabricmc.fabric.api.networking.v1;

public interface PacketSender {
}
