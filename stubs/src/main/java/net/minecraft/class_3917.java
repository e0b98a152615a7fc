// Stand-in for Minecraft 1.21.1's ScreenHandlerType (class_3917), for building and running Monier without Minecraft; not the real class.
package net.minecraft;

import java.util.function.BiFunction;

public class class_3917<T extends class_1703> {
    public static final class_3917<class_1706> field_17335 = new class_3917<>((BiFunction<Integer, class_1661, class_1706>) class_1706::new);
    public final Object factory;

    public class_3917(Object factory) { this.factory = factory; }
}
