// Stand-in for Minecraft 1.21.1's RenderPhase (class_4668) and its phase kinds; they draw nothing, for building and running Monier without Minecraft; not the real class.
package net.minecraft;

import java.util.OptionalDouble;

public abstract class class_4668 {
    protected final String name;

    protected class_4668(String name) { this.name = name; }
    public String toString() { return name; }

    public static final class_5942 field_29433 = new class_5942("rendertype_lines");
    public static final class_4675 field_22241 = new class_4675("view_offset_z_layering");
    public static final class_4685 field_21370 = new class_4685("translucent_transparency");
    public static final class_4678 field_25643 = new class_4678("item_entity_target");
    public static final class_4686 field_21349 = new class_4686("write_mask_state");
    public static final class_4671 field_21345 = new class_4671("cull");
    public static final class_4672 field_21346 = new class_4672("always");

    public static class class_5942 extends class_4668 { class_5942(String n) { super(n); } }
    public static class class_4675 extends class_4668 { class_4675(String n) { super(n); } }
    public static class class_4685 extends class_4668 { class_4685(String n) { super(n); } }
    public static class class_4678 extends class_4668 { class_4678(String n) { super(n); } }
    public static class class_4686 extends class_4668 { class_4686(String n) { super(n); } }
    public static class class_4671 extends class_4668 { class_4671(String n) { super(n); } }
    public static class class_4672 extends class_4668 { class_4672(String n) { super(n); } }
    /**
     * The width argument is ignored here. Minecraft's LineWidth phase keeps it and sets the line
     * width from it.
     */
    public static class class_4677 extends class_4668 { public class_4677(OptionalDouble width) { super("line_width"); } }
}
