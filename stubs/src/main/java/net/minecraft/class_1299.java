// Stand-in for Minecraft 1.21.1's EntityType (class_1299), for building and running Monier without Minecraft; not the real class.
package net.minecraft;

public class class_1299<T extends class_1297> {
    public static final class_1299<class_1646> field_6077 = new class_1299<>("villager", 0.6F, 1.95F);
    public static final class_1299<class_1657> field_6097 = new class_1299<>("player", 0.6F, 1.8F);
    public static final class_1299<class_1542> field_6052 = new class_1299<>("item", 0.25F, 0.25F);
    public final String id;
    public final float width, height;

    public class_1299(String id, float width, float height) { this.id = id; this.width = width; this.height = height; }
}
