// Stand-in for Minecraft 1.21.1's HandledScreen (class_465), for building and running Monier without Minecraft; not the real class.
package net.minecraft;

public abstract class class_465<T extends class_1703> extends class_437 {
    protected final T field_2797;
    protected int field_2792 = 176, field_2779 = 166, field_2776, field_2800;

    public class_465(T handler, class_1661 inventory, class_2561 title) { super(title); field_2797 = handler; }
    protected void method_25426() { field_2776 = (field_22789 - field_2792) / 2; field_2800 = (field_22790 - field_2779) / 2; }
    protected abstract void method_2389(class_332 g, float delta, int mx, int my);
    /**
     * The foreground layer is empty here, while Minecraft's HandledScreen draws the screen title
     * and the inventory label in it.
     */
    protected void method_2388(class_332 g, int mx, int my) {}
    public void method_25420(class_332 g, int mx, int my, float d) { method_2389(g, d, mx, my); }
    public void method_25394(class_332 g, int mx, int my, float d) {
        super.method_25394(g, mx, my, d);
        for (class_1735 s : field_2797.field_7761) {
            if (s.field_7873 < 0 || s.field_7872 < 0) continue; // parked off screen, not visible
            g.method_51427(s.method_7677(), field_2776 + s.field_7873, field_2800 + s.field_7872);
            g.method_51431(field_22793, s.method_7677(), field_2776 + s.field_7873, field_2800 + s.field_7872);
        }
        g.method_51448().method_22903();
        g.method_51448().method_46416(field_2776, field_2800, 0);
        method_2388(g, mx, my);
        g.method_51448().method_22909();
    }
    public void method_25393() { method_37432(); }
    protected void method_37432() {}
    public boolean method_25404(int key, int scan, int mods) {
        if (super.method_25404(key, scan, mods)) return true;
        if (!field_22787.field_1690.field_1822.method_1417(key, scan)) return false;
        method_25419();
        return true;
    }
    public void method_25419() { field_22787.field_1724.method_7346(); super.method_25419(); }
}
