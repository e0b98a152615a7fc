// Stand-in for Minecraft 1.21.1's DamageSource (class_1282), for building and running Monier without Minecraft; not the real class.
package net.minecraft;

public class class_1282 {
    final class_1297 attacker;

    public class_1282(class_1297 attacker) { this.attacker = attacker; }
    public class_1297 method_5529() { return attacker; }
}
