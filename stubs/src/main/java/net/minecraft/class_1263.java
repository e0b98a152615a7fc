// Stand-in for Minecraft 1.21.1's Inventory (class_1263), for building and running Monier without Minecraft; not the real class.
package net.minecraft;

public interface class_1263 extends class_3829 {
    int method_5439();
    boolean method_5442();
    class_1799 method_5438(int slot);
    class_1799 method_5434(int slot, int amount);
    class_1799 method_5441(int slot);
    void method_5447(int slot, class_1799 stack);
    void method_5431();
    boolean method_5443(class_1657 player);
    default int method_5444() { return 64; }

    // the block entity is still the one at its place in its world and the player is within 8 blocks of the block's centre
    static boolean method_49105(class_2586 be, class_1657 player) {
        class_1937 world = be.method_10997();
        class_2338 p = be.method_11016();
        return world != null && world.method_8321(p) == be
            && player.method_5649(p.method_10263() + 0.5, p.method_10264() + 0.5, p.method_10260() + 0.5) <= 64.0;
    }
}
