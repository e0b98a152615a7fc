// Stand-in for Minecraft 1.21.1's Entity (class_1297), for building and running Monier without Minecraft; not the real class.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import net.minecraft.server.MinecraftServer;

public abstract class class_1297 {
    private static int nextId;
    public final class_1299<?> type;
    protected class_1937 world;
    final int id = ++nextId;
    public UUID uuid = UUID.randomUUID();
    public double x, y, z;
    public boolean removed;
    class_2561 customName;
    boolean customNameVisible, glowing;
    final Set<String> tags = new HashSet<>();
    final class_5819 random = class_5819.method_43047();

    public class_1297(class_1299<?> type, class_1937 world) { this.type = type; this.world = world; }
    public int method_5628() { return id; }
    public UUID method_5667() { return uuid; }
    public class_1937 method_37908() { return world; }
    public MinecraftServer method_5682() { return world.method_8503(); }
    public class_5819 method_59922() { return random; }
    public class_2561 method_5797() { return customName; }
    public void method_5665(class_2561 name) { customName = name; }
    public boolean method_16914() { return customName != null; }
    public void method_5880(boolean visible) { customNameVisible = visible; }
    public boolean method_5807() { return customNameVisible; }
    public class_2561 method_5477() { return customName != null ? customName : class_2561.method_43471("entity.minecraft." + type.id); }
    public void method_5834(boolean glowing) { this.glowing = glowing; }
    public boolean method_5851() { return glowing; }
    public Set<String> method_5752() { return tags; }
    public boolean method_5780(String tag) { return tags.size() < 1024 && tags.add(tag); }
    public void method_5814(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public double method_5649(double x, double y, double z) { double a = this.x - x, b = this.y - y, c = this.z - z; return a * a + b * b + c * c; }
    public float method_5739(class_1297 e) { return (float) Math.sqrt(method_5649(e.x, e.y, e.z)); }
    public float method_17682() { return type.height; }
    public class_238 method_5829() { double w = type.width / 2; return new class_238(x - w, y, z - w, x + w, y + type.height, z + w); }
    /**
     * tickDelta is ignored and the current position is returned, while Minecraft interpolates
     * between the last and current positions.
     */
    public class_243 method_30950(float tickDelta) { return new class_243(x, y, z); }
    public boolean method_5805() { return !removed; }
    public void method_31472() { removed = true; if (world instanceof class_3218 w) w.entities.remove(id); }

    public class_2487 method_5647(class_2487 nbt) {
        if (customName != null) nbt.method_10582("CustomName", customName.getString());
        nbt.method_10556("CustomNameVisible", customNameVisible);
        // Tags go into one space-joined string, and position, UUID and motion are not written.
        // Minecraft writes tags as a list of strings and also saves those fields.
        nbt.method_10582("Tags", String.join(" ", tags));
        method_5652(nbt);
        return nbt;
    }

    public void method_5651(class_2487 nbt) {
        // The name is read back as literal text, while Minecraft parses it as JSON text.
        customName = nbt.method_10545("CustomName") ? class_2561.method_43470(nbt.method_10558("CustomName")) : null;
        customNameVisible = nbt.method_10577("CustomNameVisible");
        tags.clear();
        for (String t : nbt.method_10558("Tags").split(" ")) if (!t.isEmpty()) tags.add(t);
        method_5749(nbt);
    }

    public void method_5652(class_2487 nbt) {}
    public void method_5749(class_2487 nbt) {}
}
