// Stand-in for Minecraft 1.21.1's PacketCodec (class_9139), for building and running Monier without Minecraft; not the real class.
package net.minecraft;

public interface class_9139<B, V> {
    V decode(B buf);
    void encode(B buf, V value);
}
