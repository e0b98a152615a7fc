// Stand-in for Minecraft 1.21.1's NbtList (class_2499), for building and running Monier without Minecraft; not the real class.
// Holds compounds and lists (the only element kinds the mod and stand-ins put in lists).
package net.minecraft;

import java.util.ArrayList;

public class class_2499 extends ArrayList<class_2520> implements class_2520 {
    public byte method_10711() { return 9; }
    byte elementType() { return isEmpty() ? 0 : get(0).method_10711(); }
    public class_2520 method_10707() { class_2499 c = new class_2499(); for (class_2520 e : this) c.add(e.method_10707()); return c; }
    public class_2487 method_10602(int i) { return i >= 0 && i < size() && get(i) instanceof class_2487 c ? c : new class_2487(); }
}
