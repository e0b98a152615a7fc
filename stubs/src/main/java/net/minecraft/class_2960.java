// Stand-in for Minecraft 1.21.1's Identifier (class_2960), for building and running Monier without Minecraft; not the real class.
package net.minecraft;

public final class class_2960 {
    private final String namespace, path;

    private class_2960(String namespace, String path) {
        // The + in both patterns rejects an empty namespace or path, which vanilla's per-character
        // check lets through.
        if (!namespace.matches("[a-z0-9_.-]+") || !path.matches("[a-z0-9_./-]+")) throw new IllegalArgumentException("Non [a-z0-9/._-] character in identifier: " + namespace + ":" + path);
        this.namespace = namespace;
        this.path = path;
    }
    public static class_2960 method_60655(String namespace, String path) { return new class_2960(namespace, path); }
    public static class_2960 method_60654(String id) {
        int i = id.indexOf(':');
        return new class_2960(i > 0 ? id.substring(0, i) : "minecraft", id.substring(i + 1));
    }
    public String method_12836() { return namespace; }
    public String method_12832() { return path; }
    public String toString() { return namespace + ":" + path; }
    public boolean equals(Object o) { return o instanceof class_2960 i && namespace.equals(i.namespace) && path.equals(i.path); }
    public int hashCode() { return 31 * namespace.hashCode() + path.hashCode(); }
}
