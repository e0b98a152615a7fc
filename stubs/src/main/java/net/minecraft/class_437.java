// Stand-in for Minecraft 1.21.1's Screen (class_437), for building and running Monier without Minecraft; not the real class.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 implements class_4069, class_4068 {
    public final class_2561 field_22785;
    public class_310 field_22787;
    public int field_22789, field_22790;
    public class_327 field_22793;
    public final List<class_364> children = new ArrayList<>();
    final List<class_4068> drawables = new ArrayList<>();
    class_364 focused;

    protected class_437(class_2561 title) { field_22785 = title; }
    public void init(class_310 client, int w, int h) {
        field_22787 = client; field_22793 = client.field_1772; field_22789 = w; field_22790 = h;
        method_37067();
        focused = null;
        method_25426();
    }
    protected void method_25426() {}
    protected <T extends class_364 & class_4068> T method_37063(T e) { drawables.add(e); children.add(e); return e; }
    protected void method_37067() { drawables.clear(); children.clear(); }
    public void method_25394(class_332 g, int mx, int my, float d) {
        method_25420(g, mx, my, d);
        for (class_4068 e : drawables) e.method_25394(g, mx, my, d);
    }
    /**
     * The background draws nothing here, whereas Minecraft's Screen draws a dimmed or blurred
     * backdrop.
     */
    public void method_25420(class_332 g, int mx, int my, float d) {}
    public void method_25419() { field_22787.method_1507(null); }
    public boolean method_25421() { return true; }
    public boolean method_25422() { return true; }
    public void method_25393() {}
    public void method_25395(class_364 e) {
        if (focused != null) focused.method_25365(false);
        if (e != null) e.method_25365(true);
        focused = e;
    }
    /**
     * Escape (GLFW 256) closes the screen when allowed, and other keys go to the focused element.
     * Unlike Minecraft's Screen, Tab and the arrow keys never move focus here.
     */
    public boolean method_25404(int key, int scan, int mods) {
        if (key == 256 && method_25422()) { method_25419(); return true; }
        return focused != null && focused.method_25404(key, scan, mods);
    }
    public boolean method_25400(char c, int mods) { return focused != null && focused.method_25400(c, mods); }
    public boolean method_25402(double x, double y, int button) {
        for (class_364 e : children) if (e.method_25402(x, y, button)) { method_25395(e); return true; }
        return false;
    }
    public static List<class_2561> method_25408(class_310 client, class_1799 stack) {
        List<class_2561> lines = new ArrayList<>(List.of(stack.method_7964()));
        stack.method_7909().method_7851(stack, class_1792.class_9635.field_51353, lines, class_1836.field_41070);
        class_9304 stored = stack.method_57824(class_9334.field_49643);
        if (stored != null) for (var e : stored.method_57539()) {
            class_2960 id = e.getKey().method_40230().orElseThrow().value;
            class_5250 name = class_2561.method_43471("enchantment." + id.method_12836() + "." + id.method_12832());
            if (e.getIntValue() != 1 || e.getKey().comp_349().method_8183() != 1) name.method_10852(class_2561.method_43470(" ")).method_10852(class_2561.method_43471("enchantment.level." + e.getIntValue()));
            lines.add(name.method_27692(class_124.field_1080));
        }
        return lines;
    }
    public class_4185 findButton(String label) {
        for (class_364 e : children) if (e instanceof class_4185 b && b.visible && b.getMessage().getString().equals(label)) return b;
        return null;
    }
}
