// Stand-in for Minecraft 1.21.1's ItemGroup (class_1761) and its Row, Builder, EntryCollector and Entries, for building and running Monier without Minecraft; not the real class.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class class_1761 {
    public final class_2561 displayName;
    public final Supplier<class_1799> icon;
    private final class_7914 collector;

    private class_1761(class_7913 b) { displayName = b.name; icon = b.icon; collector = b.collector; }

    public static class_7913 method_47307(class_7915 row, int column) { return new class_7913(); }

    // the collector's stacks, then (as Architectury's arch$tab does) the items whose settings name this tab, each stack once
    public List<class_1799> entries() {
        List<class_1799> out = new ArrayList<>();
        class_7704 add = s -> { if (out.stream().noneMatch(o -> class_1799.method_31577(o, s))) out.add(s); };
        collector.accept(null, add);
        for (class_1792 item : class_7923.field_41178) if (item.tab != null && item.tab.isPresent() && item.tab.get() == this) add.method_45421(item);
        return out;
    }

    public enum class_7915 { field_41049, field_41050 }

    public static class class_7913 {
        class_2561 name = class_2561.method_43471("itemGroup.empty");
        Supplier<class_1799> icon = () -> class_1799.field_8037;
        class_7914 collector = (ctx, entries) -> {};

        public class_7913 method_47321(class_2561 name) { this.name = name; return this; }
        public class_7913 method_47320(Supplier<class_1799> icon) { this.icon = icon; return this; }
        public class_7913 method_47317(class_7914 collector) { this.collector = collector; return this; }
        public class_1761 method_47324() { return new class_1761(this); }
    }

    @FunctionalInterface
    public interface class_7914 { void accept(Object displayContext, class_7704 entries); }

    @FunctionalInterface
    public interface class_7704 {
        void method_45420(class_1799 stack);
        default void method_45421(class_1935 item) { method_45420(new class_1799(item)); }
    }
}
