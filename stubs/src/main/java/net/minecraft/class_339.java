// Stand-in for Minecraft 1.21.1's ClickableWidget (class_339), the base of buttons and edit boxes, for building and running Monier without Minecraft; not the real class.
package net.minecraft;

public abstract class class_339 implements class_364, class_4068, class_8021 {
    public int x, y, width, height;
    public boolean visible = true, active = true;
    boolean focused;
    final class_2561 message;

    protected class_339(int x, int y, int w, int h, class_2561 message) { this.x = x; this.y = y; width = w; height = h; this.message = message; }
    public class_2561 getMessage() { return message; }
    public void method_46419(int y) { this.y = y; }
    public void method_25365(boolean f) { focused = f; }
    public boolean method_25370() { return focused; }
    public boolean method_25402(double mx, double my, int button) {
        if (!active || !visible || button != 0 || mx < x || my < y || mx >= x + width || my >= y + height) return false;
        onClick();
        return true;
    }
    void onClick() {}
}
