// Stand-in for Minecraft 1.21.1's RegistryKeys (class_7924): the registry keys the mod names; not the real class.
package net.minecraft;

/**
 * Holds only eight registry keys, while Minecraft's RegistryKeys declares many more.
 */
public final class class_7924 {
    public static final class_5321<class_2378<class_1792>> field_41197 = of("item");
    public static final class_5321<class_2378<class_2248>> field_41254 = of("block");
    public static final class_5321<class_2378<class_2591<?>>> field_41255 = of("block_entity_type");
    public static final class_5321<class_2378<class_3917<?>>> field_41207 = of("menu");
    public static final class_5321<class_2378<class_1761>> field_44688 = of("creative_mode_tab");
    public static final class_5321<class_2378<class_1842>> field_41215 = of("potion");
    public static final class_5321<class_2378<class_1887>> field_41265 = of("enchantment");
    public static final class_5321<class_2378<class_3785>> field_41249 = of("worldgen/template_pool");

    private static <T> class_5321<class_2378<T>> of(String path) { return class_5321.ofRegistry(class_2960.method_60655("minecraft", path)); }
}
