// Stand-in for Minecraft 1.21.1's DrawContext (class_332); it records what it is asked to draw, for building and running Monier without Minecraft; not the real class.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class class_332 {
    public final List<String> texts = new ArrayList<>();
    public final List<int[]> placed = new ArrayList<>();
    public final List<class_1799> items = new ArrayList<>();
    public final List<List<String>> tooltips = new ArrayList<>();
    final class_4587 matrices = new class_4587();

    public class_4587 method_51448() { return matrices; }
    /**
     * The line, fill, texture and scissor calls have empty bodies, so nothing is drawn or clipped,
     * unlike Minecraft's DrawContext. Only text, item stacks and tooltips are recorded.
     */
    public void method_25292(int x1, int x2, int y, int color) {}
    public void method_25294(int x1, int y1, int x2, int y2, int color) {}
    public void method_25302(class_2960 texture, int x, int y, int u, int v, int w, int h) {}
    public void method_44379(int x1, int y1, int x2, int y2) {}
    public void method_44380() {}
    public int method_51433(class_327 font, String s, int x, int y, int color, boolean shadow) { texts.add(s); placed.add(new int[] {x, y, color}); return x + font.method_1727(s) + (shadow ? 1 : 0); }
    public int method_51439(class_327 font, class_2561 t, int x, int y, int color, boolean shadow) { return method_51433(font, t.getString(), x, y, color, shadow); }
    public int method_25303(class_327 font, String s, int x, int y, int color) { return method_51433(font, s, x, y, color, true); }
    public int method_27535(class_327 font, class_2561 t, int x, int y, int color) { return method_51439(font, t, x, y, color, true); }
    public void method_25300(class_327 font, String s, int x, int y, int color) { method_51433(font, s, x - font.method_1727(s) / 2, y, color, true); }
    public void method_27534(class_327 font, class_2561 t, int x, int y, int color) { method_25300(font, t.getString(), x, y, color); }
    public void method_51427(class_1799 stack, int x, int y) { if (!stack.method_7960()) items.add(stack); }
    public void method_51431(class_327 font, class_1799 stack, int x, int y) { if (!stack.method_7960() && stack.method_7947() != 1) method_51433(font, String.valueOf(stack.method_7947()), x, y, 0xFFFFFF, true); }
    public void method_51437(class_327 font, List<class_2561> lines, Optional<?> data, int x, int y) { tooltips.add(lines.stream().map(class_2561::getString).toList()); }
    public void method_51446(class_327 font, class_1799 stack, int x, int y) { method_51437(font, class_437.method_25408(class_310.method_1551(), stack), Optional.empty(), x, y); }
}
