// Stand-in for Minecraft 1.21.1's AbstractBlock (class_4970) and its Settings, for building and running Monier without Minecraft; not the real class.
package net.minecraft;

import com.mojang.serialization.MapCodec;
import java.util.function.Function;

public abstract class class_4970 {
    public final class_2251 settings;

    protected class_4970(class_2251 settings) { this.settings = settings; }

    protected abstract MapCodec<? extends class_2248> method_53969();
    /**
     * The factory is ignored and an empty codec is returned, whereas Minecraft builds a codec that
     * creates blocks through the factory.
     */
    protected static <B extends class_2248> MapCodec<B> method_54094(Function<class_2251, B> factory) { return new MapCodec<>(); }
    protected class_2464 method_9604(class_2680 state) { return class_2464.field_11458; }
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) { return class_1269.field_5811; }
    public class_1792 method_8389() { return class_1792.BLOCK_ITEMS.getOrDefault(this, class_1802.field_8162); }

    public static class class_2251 {
        public class_3620 mapColor;
        public float hardness, resistance;
        public boolean toolRequired;

        public static class_2251 method_9637() { return new class_2251(); }
        public class_2251 method_31710(class_3620 c) { mapColor = c; return this; }
        public class_2251 method_9632(float s) { hardness = resistance = s; return this; }
        public class_2251 method_29292() { toolRequired = true; return this; }
    }
}
