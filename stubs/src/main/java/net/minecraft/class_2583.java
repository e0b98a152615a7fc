// Stand-in for Minecraft 1.21.1's Style (class_2583), for building and running Monier without Minecraft; not the real class.
// The colour is a plain rgb Integer; null means unset, as for the flags.
package net.minecraft;

public record class_2583(Integer color, Boolean bold, Boolean italic, Boolean underlined, Boolean strikethrough, Boolean obfuscated) {
    public static final class_2583 field_24360 = new class_2583(null, null, null, null, null, null);

    public class_2583 method_36139(int rgb) { return new class_2583(rgb, bold, italic, underlined, strikethrough, obfuscated); }
    public class_2583 method_10977(class_124 f) {
        return switch (f) {
            case field_1051 -> new class_2583(color, bold, italic, underlined, strikethrough, true);
            case field_1067 -> new class_2583(color, true, italic, underlined, strikethrough, obfuscated);
            case field_1055 -> new class_2583(color, bold, italic, underlined, true, obfuscated);
            case field_1073 -> new class_2583(color, bold, italic, true, strikethrough, obfuscated);
            case field_1056 -> new class_2583(color, bold, true, underlined, strikethrough, obfuscated);
            case field_1070 -> field_24360;
            default -> new class_2583(f.rgb, bold, italic, underlined, strikethrough, obfuscated);
        };
    }
    public class_2583 method_27702(class_2583 p) {
        return new class_2583(or(color, p.color), or(bold, p.bold), or(italic, p.italic), or(underlined, p.underlined), or(strikethrough, p.strikethrough), or(obfuscated, p.obfuscated));
    }
    private static <T> T or(T a, T b) { return a != null ? a : b; }
}
