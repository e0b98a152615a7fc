// Stand-in for Minecraft 1.21.1's SinglePoolElement (class_3781): one structure template by id; not the real class.
package net.minecraft;

public class class_3781 extends class_3784 {
    public final class_2960 location;

    public class_3781(class_2960 location, class_3785.class_3786 projection) { super(projection); this.location = location; }
    public String toString() { return "Single[" + location + "]"; }
}
