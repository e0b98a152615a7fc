// Stand-in for Minecraft 1.21.1's MutableText (class_5250), for building and running Monier without Minecraft; not the real class.
// Content is a literal or a translation key with args; translations come from every assets/*/lang/en_us.json on the class path.
package net.minecraft;

import com.google.gson.JsonParser;
import java.io.Reader;
import java.net.URI;
import java.net.URL;
import java.nio.file.*;
import java.util.*;
import java.util.function.UnaryOperator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

public class class_5250 implements class_2561 {
    public final String literal, key;
    public final Object[] args;
    public class_2583 style = class_2583.field_24360;
    public final List<class_2561> siblings = new ArrayList<>();

    class_5250(String literal, String key, Object[] args) { this.literal = literal; this.key = key; this.args = args; }

    public class_5250 method_27692(class_124 f) { style = style.method_10977(f); return this; }
    public class_5250 method_27695(class_124... fs) { for (class_124 f : fs) method_27692(f); return this; }
    public class_5250 method_27694(UnaryOperator<class_2583> op) { style = op.apply(style); return this; }
    public class_5250 method_27696(class_2583 s) { style = s.method_27702(style); return this; }
    public class_5250 method_10852(class_2561 t) { siblings.add(t); return this; }
    public class_2583 method_10866() { return style; }
    public class_5250 method_27661() { class_5250 c = new class_5250(literal, key, args); c.style = style; c.siblings.addAll(siblings); return c; }

    public String getString() {
        StringBuilder b = new StringBuilder(key == null ? literal : Lang.format(key, args));
        for (class_2561 s : siblings) b.append(s.getString());
        return b.toString();
    }
    public boolean equals(Object o) {
        return o instanceof class_5250 t && Objects.equals(literal, t.literal) && Objects.equals(key, t.key) && Arrays.equals(args, t.args) && style.equals(t.style) && siblings.equals(t.siblings);
    }
    public int hashCode() { return Objects.hash(literal, key, Arrays.hashCode(args), style, siblings); }
    /**
     * Gives the plain string, unlike the real MutableText, whose toString prints a debug form of
     * its content, style and siblings.
     */
    public String toString() { return getString(); }

    static final class Lang {
        static final Map<String, String> M = new HashMap<>();
        static final Pattern P = Pattern.compile("%(?:(\\d+)\\$)?([A-Za-z%]|$)");
        static {
            try {
                // Translations come only from each en_us.json under assets on the class path,
                // whatever the language; the real client loads the chosen language from its
                // resource packs.
                for (URL u : Collections.list(class_5250.class.getClassLoader().getResources("assets"))) {
                    URI uri = u.toURI();
                    if (uri.getScheme().equals("jar")) try { FileSystems.newFileSystem(uri, Map.of()); } catch (FileSystemAlreadyExistsException e) { }
                    try (Stream<Path> s = Files.list(Path.of(uri))) {
                        for (Path f : s.map(ns -> ns.resolve("lang/en_us.json")).filter(Files::isRegularFile).toList())
                            try (Reader r = Files.newBufferedReader(f)) {
                                JsonParser.parseReader(r).getAsJsonObject().entrySet().forEach(e -> M.put(e.getKey(), e.getValue().getAsString()));
                            }
                    }
                }
            } catch (Exception e) { throw new IllegalStateException("reading lang files", e); }
        }

        static String format(String key, Object[] args) {
            String t = M.getOrDefault(key, key);
            Matcher m = P.matcher(t);
            StringBuilder b = new StringBuilder();
            int i = 0, end = 0;
            try {
                while (m.find()) {
                    b.append(t, end, m.start());
                    end = m.end();
                    if (m.group().equals("%%")) { b.append('%'); continue; }
                    if (!m.group(2).equals("s")) throw new IllegalArgumentException("Unsupported format: " + m.group());
                    Object a = args[m.group(1) != null ? Integer.parseInt(m.group(1)) - 1 : i++];
                    b.append(a instanceof class_2561 x ? x.getString() : String.valueOf(a));
                }
                return b.append(t, end, t.length()).toString();
            } catch (RuntimeException e) { return t; }
        }
    }
}
