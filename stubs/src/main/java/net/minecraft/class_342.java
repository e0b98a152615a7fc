// Stand-in for Minecraft 1.21.1's TextFieldWidget (class_342), for building and running Monier without Minecraft; not the real class.
package net.minecraft;

import java.util.Objects;
import java.util.function.Predicate;

public class class_342 extends class_339 {
    final class_327 font;
    String text = "";
    int maxLength = 32;
    Predicate<String> predicate = Objects::nonNull;

    public class_342(class_327 font, int x, int y, int w, int h, class_2561 message) { super(x, y, w, h, message); this.font = font; }
    public void method_1880(int max) { maxLength = max; if (text.length() > max) text = text.substring(0, max); }
    public void method_1890(Predicate<String> p) { predicate = p; }
    public void method_1862(boolean v) { visible = v; }
    public String method_1882() { return text; }
    public void method_1852(String s) { if (predicate.test(s)) text = s.length() > maxLength ? s.substring(0, maxLength) : s; }
    boolean typing() { return visible && focused && active; }
    public boolean method_25400(char c, int mods) {
        if (!typing() || c < ' ' || c == 127 || c == '\u00a7') return false;
        if (text.length() < maxLength && predicate.test(text + c)) text += c;
        return true;
    }
    public boolean method_25404(int key, int scan, int mods) {
        // Only backspace (GLFW key 259) is handled, and it removes the last character. Minecraft's
        // text field also handles cursor moves, delete and selection keys.
        if (!typing() || key != 259) return false;
        if (!text.isEmpty() && predicate.test(text.substring(0, text.length() - 1))) text = text.substring(0, text.length() - 1);
        return true;
    }
    public void method_25394(class_332 g, int mx, int my, float d) { if (visible) g.method_51433(font, text, x + 4, y + (height - 8) / 2, 0xE0E0E0, true); }
}
