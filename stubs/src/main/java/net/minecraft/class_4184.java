// Stand-in for Minecraft 1.21.1's Camera (class_4184): at the eyes of an entity, for building and running Monier without Minecraft; not the real class.
package net.minecraft;

import org.joml.Quaternionf;

public class class_4184 {
    final class_243 pos;
    final Quaternionf rotation = new Quaternionf();

    /**
     * Eye height is fixed at 1.62 for any entity; Minecraft uses the entity's own.
     */
    public class_4184(class_1297 focused) { class_243 p = focused.method_30950(1f); pos = new class_243(p.field_1352, p.field_1351 + 1.62, p.field_1350); }
    public class_243 method_19326() { return pos; }
    public Quaternionf method_23767() { return rotation; }
}
