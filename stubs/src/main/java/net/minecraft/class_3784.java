// Stand-in for Minecraft 1.21.1's StructurePoolElement (class_3784), for building and running Monier without Minecraft; not the real class.
package net.minecraft;

import java.util.function.Function;

public abstract class class_3784 {
    public final class_3785.class_3786 projection;

    protected class_3784(class_3785.class_3786 projection) { this.projection = projection; }

    public static Function<class_3785.class_3786, class_3781> method_30434(String id) { return p -> new class_3781(class_2960.method_60654(id), p); }
}
