// Stand-in for Minecraft 1.21.1's KeyBinding (class_304), for building and running Monier without Minecraft; not the real class.
package net.minecraft;

public class class_304 {
    public final String id, category;
    public final class_3675.class_307 type;
    public final int code;
    int presses;

    public class_304(String id, class_3675.class_307 type, int code, String category) { this.id = id; this.type = type; this.code = code; this.category = category; }
    public boolean method_1436() { if (presses == 0) return false; presses--; return true; }
    /**
     * Scan code and input type are ignored here, unlike Minecraft.
     */
    public boolean method_1417(int key, int scan) { return key == code; }
    public void press() { presses++; }
}
