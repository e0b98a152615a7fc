// Stand-in for Minecraft 1.21.1's ScreenHandlerContext (class_3914), for building and running Monier without Minecraft; not the real class.
package net.minecraft;

import java.util.function.BiFunction;

public interface class_3914 {
    class_3914 field_17304 = new class_3914() {
        public <T> T method_17396(BiFunction<class_1937, class_2338, T> f, T fallback) { return fallback; }
    };

    static class_3914 method_17392(class_1937 world, class_2338 pos) {
        return new class_3914() {
            public <T> T method_17396(BiFunction<class_1937, class_2338, T> f, T fallback) { return f.apply(world, pos); }
        };
    }

    <T> T method_17396(BiFunction<class_1937, class_2338, T> f, T fallback);
}
