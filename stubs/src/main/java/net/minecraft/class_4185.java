// Stand-in for Minecraft 1.21.1's ButtonWidget (class_4185) with its Builder and PressAction, for building and running Monier without Minecraft; not the real class.
package net.minecraft;

public class class_4185 extends class_339 {
    final class_4241 onPress;

    class_4185(int x, int y, int w, int h, class_2561 message, class_4241 onPress) { super(x, y, w, h, message); this.onPress = onPress; }
    public static class_7840 method_46430(class_2561 message, class_4241 onPress) { return new class_7840(message, onPress); }
    public void method_25306() { onPress.onPress(this); }
    void onClick() { method_25306(); }
    public boolean method_25404(int key, int scan, int mods) {
        if (!active || !visible || (key != 257 && key != 32 && key != 335)) return false;
        method_25306();
        return true;
    }
    /**
     * Only the centred label is drawn here, while Minecraft's button also draws its sprite
     * background.
     */
    public void method_25394(class_332 g, int mx, int my, float d) {
        if (visible) g.method_27534(class_310.method_1551().field_1772, message, x + width / 2, y + (height - 8) / 2, active ? 0xFFFFFF : 0xA0A0A0);
    }

    public interface class_4241 { void onPress(class_4185 button); }

    public static class class_7840 {
        final class_2561 message; final class_4241 onPress; int x, y, w = 150, h = 20;
        class_7840(class_2561 m, class_4241 p) { message = m; onPress = p; }
        public class_7840 method_46434(int x, int y, int w, int h) { this.x = x; this.y = y; this.w = w; this.h = h; return this; }
        public class_4185 method_46431() { return new class_4185(x, y, w, h, message, onPress); }
    }
}
