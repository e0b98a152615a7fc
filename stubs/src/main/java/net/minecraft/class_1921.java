// Stand-in for Minecraft 1.21.1's RenderLayer (class_1921) with MultiPhase and MultiPhaseParameters; they draw nothing, for building and running Monier without Minecraft; not the real class.
package net.minecraft;

public abstract class class_1921 extends class_4668 {
    class_1921(String name) { super(name); }
    /**
     * Only the name survives: format, mode, size, both flags and the parameters are dropped, as
     * are the phases given to every builder method below.
     */
    public static class_4687 method_24049(String name, class_293 format, class_293.class_5596 mode, int size, boolean crumbling, boolean translucent, class_4688 params) { return new class_4687(name); }

    public static final class class_4687 extends class_1921 { class_4687(String name) { super(name); } }

    public static final class class_4688 {
        public static class_4689 method_23598() { return new class_4689(); }

        public static class class_4689 {
            public class_4689 method_34578(class_4668.class_5942 p) { return this; }
            public class_4689 method_23609(class_4668.class_4677 p) { return this; }
            public class_4689 method_23607(class_4668.class_4675 p) { return this; }
            public class_4689 method_23615(class_4668.class_4685 p) { return this; }
            public class_4689 method_23610(class_4668.class_4678 p) { return this; }
            public class_4689 method_23616(class_4668.class_4686 p) { return this; }
            public class_4689 method_23603(class_4668.class_4671 p) { return this; }
            public class_4689 method_23604(class_4668.class_4672 p) { return this; }
            public class_4688 method_23617(boolean outline) { return new class_4688(); }
        }
    }
}
