// Stand-in for Minecraft 1.21.1's PlayerInventory (class_1661): 36 main slots, 4 armour, off hand (indices 0-35, 36-39, 40), for building and running Monier without Minecraft; not the real class.
package net.minecraft;

public class class_1661 implements class_1263 {
    public final class_1657 field_7546;
    public class_2371<class_1799> field_7547 = class_2371.method_10213(36, class_1799.field_8037);
    public class_2371<class_1799> field_7548 = class_2371.method_10213(4, class_1799.field_8037);
    public class_2371<class_1799> field_7544 = class_2371.method_10213(1, class_1799.field_8037);
    public int field_7545;

    public class_1661(class_1657 player) { field_7546 = player; }

    private class_2371<class_1799> list(int i) { return i < 36 ? field_7547 : i < 40 ? field_7548 : field_7544; }
    /**
     * Any index from 40 up maps to the off hand, while Minecraft's PlayerInventory reads an index
     * past 40 as empty and ignores writes to it.
     */
    private static int at(int i) { return i < 36 ? i : i < 40 ? i - 36 : 0; }
    public class_1799 method_7391() { return field_7545 >= 0 && field_7545 < 9 ? field_7547.get(field_7545) : class_1799.field_8037; }
    public int method_5439() { return 41; }
    public boolean method_5442() { for (int i = 0; i < 41; i++) if (!method_5438(i).method_7960()) return false; return true; }
    public class_1799 method_5438(int i) { return list(i).get(at(i)); }
    public void method_5447(int i, class_1799 stack) { list(i).set(at(i), stack); }
    public class_1799 method_5434(int i, int n) { class_1799 s = method_5438(i); return s.method_7960() || n <= 0 ? class_1799.field_8037 : s.method_7971(n); }
    public class_1799 method_5441(int i) { class_1799 s = method_5438(i); method_5447(i, class_1799.field_8037); return s; }
    public void method_5431() {}
    public boolean method_5443(class_1657 p) { return !field_7546.removed && p.method_5649(field_7546.x, field_7546.y, field_7546.z) <= 64; }
    public void method_5448() { for (int i = 0; i < 41; i++) method_5447(i, class_1799.field_8037); }

    public boolean method_7394(class_1799 stack) {
        if (stack.method_7960()) return false;
        int before = stack.method_7947();
        for (int i = -2; i < 36 && !stack.method_7960(); i++) {
            class_1799 t = method_5438(i == -2 ? field_7545 : i == -1 ? 40 : i);
            int n = t.method_7960() || !class_1799.method_31577(t, stack) ? 0 : Math.min(stack.method_7947(), t.method_7914() - t.method_7947());
            if (n > 0) { t.method_7939(t.method_7947() + n); stack.method_7934(n); }
        }
        for (int i = 0; i < 36 && !stack.method_7960(); i++)
            if (field_7547.get(i).method_7960()) field_7547.set(i, stack.method_7971(stack.method_7914()));
        return stack.method_7947() < before;
    }

    public class_2499 method_7384(class_2499 list) {
        for (int i = 0; i < 41; i++) {
            if (method_5438(i).method_7960()) continue;
            class_2487 c = (class_2487) method_5438(i).method_57358(field_7546.method_37908().method_30349());
            // The flat index 0 to 40 is stored as an int, while Minecraft writes a byte with
            // armour at 100 to 103 and the off hand at 150.
            c.method_10569("Slot", i);
            list.add(c);
        }
        return list;
    }

    public void method_7397(class_2499 list) {
        method_5448();
        for (int i = 0; i < list.size(); i++) method_5447(list.method_10602(i).method_10550("Slot"), class_1799.method_57359(field_7546.method_37908().method_30349(), list.method_10602(i)));
    }
}
