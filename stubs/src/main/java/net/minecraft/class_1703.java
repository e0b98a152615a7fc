// Stand-in for Minecraft 1.21.1's ScreenHandler (class_1703), for building and running Monier without Minecraft; not the real class.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1703 {
    private final class_3917<?> type;
    public final int field_7763;
    public final List<class_1735> field_7761 = new ArrayList<>();
    public final List<class_3915> properties = new ArrayList<>();

    protected class_1703(class_3917<?> type, int syncId) { this.type = type; this.field_7763 = syncId; }

    public class_3917<?> method_17358() {
        if (type == null) throw new UnsupportedOperationException("Unable to construct this menu by type");
        return type;
    }
    protected class_1735 method_7621(class_1735 slot) { slot.field_7874 = field_7761.size(); field_7761.add(slot); return slot; }
    protected class_3915 method_17362(class_3915 p) { properties.add(p); return p; }
    public class_1735 method_7611(int index) { return field_7761.get(index); }
    public abstract boolean method_7597(class_1657 player);
    public abstract class_1799 method_7601(class_1657 player, int slot);
    /**
     * Does nothing here, while Minecraft's ScreenHandler gives a server player back any stack
     * still held on the cursor, or drops it.
     */
    public void method_7595(class_1657 player) {}

    static boolean near(class_1657 p, class_2338 pos) { return p.method_5649(pos.method_10263() + .5, pos.method_10264() + .5, pos.method_10260() + .5) <= 64; }
    protected static boolean method_17695(class_3914 ctx, class_1657 player, class_2248 block) {
        return ctx.method_17396((world, pos) -> world.method_8320(pos) != null && world.method_8320(pos).method_26204() == block && near(player, pos), true);
    }
}
