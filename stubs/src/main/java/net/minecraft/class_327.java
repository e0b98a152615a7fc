// Stand-in for Minecraft 1.21.1's TextRenderer (class_327); 6 pixels per character, records what it draws in the world and where, for building and running Monier without Minecraft; not the real class.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import org.joml.Matrix4f;
import org.joml.Vector3f;

public class class_327 {
    public final List<String> drawnTexts = new ArrayList<>();
    public final List<Vector3f> drawnAt = new ArrayList<>();

    public int method_1727(String s) { return s.length() * 6; }
    public int method_27525(class_5348 t) { return method_1727(t.getString()); }
    public int method_27521(String s, float x, float y, int color, boolean shadow, Matrix4f m, class_4597 v, class_6415 layer, int bg, int light) {
        drawnTexts.add(s);
        drawnAt.add(m.getTranslation(new Vector3f()));
        return (int) x + method_1727(s) + (shadow ? 1 : 0);
    }

    public enum class_6415 { field_33993 }
}
